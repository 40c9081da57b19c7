/*
 * Keeps a reference to the activity and passes the constant 2 to RadioButtonCheck; the clicked
 * view is never read.
 */
package com.iflytek.aimovie.widgets.activity;

import android.view.View;

/**
 * Click handler for another view that also selects option 2.
 */
final class Radio2PriceListener implements View.OnClickListener {
  final UpgradeMembershipActivity activity;

  Radio2PriceListener(UpgradeMembershipActivity activity) {
    this.activity = activity;
  }

  public final void onClick(View v) {
    this.activity.RadioButtonCheck(2);
  }
}
