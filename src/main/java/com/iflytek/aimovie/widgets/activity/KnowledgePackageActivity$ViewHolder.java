package com.iflytek.aimovie.widgets.activity;

import android.widget.TextView;

/** Static view references filled by KnowledgePackageActivity.onCreate. */
public class KnowledgePackageActivity$ViewHolder {
    public static TextView mRemaindScorce = null;
}
