package com.iflytek.aimovie.widgets.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.iflytek.aimovie.core.ActivityNavigator;

/**
 * Click listener for the knowledge package detail screen's register button; opens the member channel.
 */
final class KnowledgePackageDetailClickListener implements OnClickListener
{
  final KnowledgePackageDetailActivity activity;

  KnowledgePackageDetailClickListener (
      final KnowledgePackageDetailActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick (View v)
  {
    ActivityNavigator.openMemberChannel (activity, "");
  }
}
