package com.iflytek.aimovie.widgets.activity;

import android.view.View;

/**
 * Click handler that calls the activity's check with index 0.
 */
final class CheckZeroListener implements View.OnClickListener {
  final UpgradeMembershipActivity activity;

  CheckZeroListener(UpgradeMembershipActivity activity) {
    this.activity = activity;
  }

  public final void onClick(View v) {
    this.activity.check(0);
  }
}
