package com.iflytek.aimovie.widgets.activity;

import android.view.View;

/**
 * Click handler that calls the activity's check with index 2.
 */
final class CheckTwoListener implements View.OnClickListener {
  final UpgradeMembershipActivity activity;

  CheckTwoListener(UpgradeMembershipActivity activity) {
    this.activity = activity;
  }

  public final void onClick(View v) {
    this.activity.check(2);
  }
}
