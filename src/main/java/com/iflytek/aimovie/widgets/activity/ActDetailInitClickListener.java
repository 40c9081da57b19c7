/*
 * Click listener that forwards any click to the held ActDetailActivity's onInit, ignoring which
 * view was clicked.
 */
package com.iflytek.aimovie.widgets.activity;

import android.view.View;
import android.view.View.OnClickListener;

final class ActDetailInitClickListener implements OnClickListener
{
  final ActDetailActivity activity;

  ActDetailInitClickListener (final ActDetailActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick (View v)
  {
    this.activity.onInit();
  }
}
