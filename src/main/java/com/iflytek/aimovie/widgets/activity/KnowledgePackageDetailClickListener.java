package com.iflytek.aimovie.widgets.activity;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Click listener for the knowledge package detail screen; a click does nothing.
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
  }
}
