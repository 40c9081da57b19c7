/*
 * Click handler for the recharge amount field: turns cursor and focus back on for
 * etRechargeAmount, then selects option 3 through RadioButtonCheck.
 */
package com.iflytek.aimovie.widgets.activity;

import android.view.View;

final class AmountClickListener implements View.OnClickListener {
  final UpgradeMembershipActivity activity;

  AmountClickListener(UpgradeMembershipActivity activity) {
    this.activity = activity;
  }

  /**
   * Focus loss makes the amount field unfocusable, so focus and cursor are restored before option
   * 3 is selected.
   */
  public final void onClick(View v) {
    this.activity.etRechargeAmount.setCursorVisible(true);
    this.activity.etRechargeAmount.setFocusable(true);
    this.activity.etRechargeAmount.setFocusableInTouchMode(true);
    this.activity.RadioButtonCheck(3);
  }
}
