/*
 * Holds the activity passed in at construction and, on any click, calls its RadioButtonCheck with
 * the fixed index 0.
 */
package com.iflytek.aimovie.widgets.activity;

import android.view.View;

/**
 * Click handler for another view that also selects option 0.
 */
final class Radio0ButtonListener implements View.OnClickListener {
  final UpgradeMembershipActivity activity;

  Radio0ButtonListener(UpgradeMembershipActivity activity) {
    this.activity = activity;
  }

  public final void onClick(View v) {
    this.activity.RadioButtonCheck(0);
  }
}
