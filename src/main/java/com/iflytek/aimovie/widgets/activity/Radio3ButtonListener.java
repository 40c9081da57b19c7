/*
 * Every click forwards the constant index 3 to the stored activity's RadioButtonCheck, so several
 * views can share one option.
 */
package com.iflytek.aimovie.widgets.activity;

import android.view.View;

/**
 * Click handler for another view that also selects option 3.
 */
final class Radio3ButtonListener implements View.OnClickListener {
  final UpgradeMembershipActivity activity;

  Radio3ButtonListener(UpgradeMembershipActivity activity) {
    this.activity = activity;
  }

  public final void onClick(View v) {
    this.activity.RadioButtonCheck(3);
  }
}
