/*
 * Click listener for the exchange button on the knowledge package detail screen; any click calls
 * invokeGetKnowledge on that activity.
 */
package com.iflytek.aimovie.widgets.activity;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 功能：兑换知识的点击监听器
 */
final class KnowledgePackageDetailInvokeClickListener implements OnClickListener
{
  final KnowledgePackageDetailActivity activity;

  KnowledgePackageDetailInvokeClickListener (
      final KnowledgePackageDetailActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick (View v)
  {
    this.activity.invokeGetKnowledge();
  }
}
