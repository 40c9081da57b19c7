/*
 * Opens the member channel named by the tag of the view given at construction, not the view that
 * was clicked.
 */
package com.iflytek.aimovie.widgets.activity;

import android.view.View;

import com.iflytek.aimovie.core.ActivityNavigator;

final class OpenTagUrlListener implements View.OnClickListener {
  private final View view;

  final UpgradeMembershipActivity activity;

  /**
   * v is the view whose tag is read on each click, so its tag must be set by then.
   */
  OpenTagUrlListener(UpgradeMembershipActivity activity, View v) {
    this.activity = activity;
    this.view = v;
  }

  public final void onClick(View v) {
    ActivityNavigator.openMemberChannel( this.activity, this.view.getTag().toString());
  }
}
