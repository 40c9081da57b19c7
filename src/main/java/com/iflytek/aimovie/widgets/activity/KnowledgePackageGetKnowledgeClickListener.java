/*
 * Click listener on the knowledge package list screen that calls the activity's invokeGetKnowledge
 * for any click.
 */
package com.iflytek.aimovie.widgets.activity;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 功能：获取知识币的点击监听器   <br>
 * 
 */
final class KnowledgePackageGetKnowledgeClickListener implements OnClickListener
{
  final KnowledgePackageActivity activity;

  KnowledgePackageGetKnowledgeClickListener (final KnowledgePackageActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick (View v)
  {
    this.activity.invokeGetKnowledge();
  }
}
