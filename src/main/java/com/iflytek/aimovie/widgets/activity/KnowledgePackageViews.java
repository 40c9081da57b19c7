/*
 * One static slot for the balance label, shared by the knowledge package classes.
 */
package com.iflytek.aimovie.widgets.activity;

import android.widget.TextView;

/** Static view references filled by KnowledgePackageActivity.onCreate. */
public class KnowledgePackageViews {
    public static TextView mRemainingBalance = null;
}
