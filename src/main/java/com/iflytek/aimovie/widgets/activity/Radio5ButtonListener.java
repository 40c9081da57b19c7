/*
 * Holds the activity given at construction and, on any click, calls its RadioButtonCheck with the
 * fixed index 5.
 */
package com.iflytek.aimovie.widgets.activity;

import android.view.View;

/**
 * Click handler for a fourth view that also selects option 5.
 */
final class Radio5ButtonListener implements View.OnClickListener {
  final UpgradeMembershipActivity activity;

  Radio5ButtonListener(UpgradeMembershipActivity activity) {
    this.activity = activity;
  }

  public final void onClick(View v) {
    this.activity.RadioButtonCheck(5);
  }
}
