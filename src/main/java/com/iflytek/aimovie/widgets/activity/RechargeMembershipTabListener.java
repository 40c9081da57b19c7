/*
 * Ignores the view and calls check(0), not RadioButtonCheck, on the activity, so it goes through a
 * different method from the option listeners.
 */
package com.iflytek.aimovie.widgets.activity;

import android.view.View;

/**
 * Click handler that calls the activity's check with index 0.
 */
final class RechargeMembershipTabListener implements View.OnClickListener {
  final UpgradeMembershipActivity activity;

  RechargeMembershipTabListener(UpgradeMembershipActivity activity) {
    this.activity = activity;
  }

  public final void onClick(View v) {
    this.activity.check(0);
  }
}
