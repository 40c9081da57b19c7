/*
 * Holds the activity given at construction and, on any click, calls its RadioButtonCheck with the
 * fixed index 2.
 */
package com.iflytek.aimovie.widgets.activity;

import android.view.View;

/**
 * Click handler for a fourth view that also selects option 2.
 */
final class Radio2ButtonListener implements View.OnClickListener {
  final UpgradeMembershipActivity activity;

  Radio2ButtonListener(UpgradeMembershipActivity activity) {
    this.activity = activity;
  }

  public final void onClick(View v) {
    this.activity.RadioButtonCheck(2);
  }
}
