/*
 * Keeps a reference to the activity and passes the constant 7 to RadioButtonCheck; the clicked
 * view is never read.
 */
package com.iflytek.aimovie.widgets.activity;

import android.view.View;

/**
 * Click handler for another view that also selects option 7.
 */
final class Radio7PriceListener implements View.OnClickListener {
  final UpgradeMembershipActivity activity;

  Radio7PriceListener(UpgradeMembershipActivity activity) {
    this.activity = activity;
  }

  public final void onClick(View v) {
    this.activity.RadioButtonCheck(7);
  }
}
