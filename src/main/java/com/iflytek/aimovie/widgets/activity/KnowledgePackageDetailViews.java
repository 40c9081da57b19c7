/*
 * Keeps the knowledge package detail screen's views in static fields so other classes can reach
 * them without a reference to the activity; the register-member pair sits apart from the package
 * fields.
 */
package com.iflytek.aimovie.widgets.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Static view references filled by KnowledgePackageDetailActivity.initView. Each field is null
 * until that runs and is replaced by each later call.
 */
public class KnowledgePackageDetailViews {
    public static TextView txtPackageName = null;
    public static View  panel = null;
    public static TextView txtPackageDes = null;
    public static ListView lstKnowledgeInfo = null;
    public static Button btnInvoke = null;
    public static TextView txtWillCount = null;
    public static View txtNoKnowledge = null;
    
    public static View mRegisterMember = null;
    public static View mRegisterMemberPanel = null;
}
