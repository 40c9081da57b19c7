/*
 * Makes the coupon amount field editable by both touch and keyboard, with its cursor shown, then
 * selects choice 8 through the activity's RadioButtonCheck.
 */
package com.iflytek.aimovie.widgets.activity;

import android.view.View;

final class CouponAmountClickListener implements View.OnClickListener {
  final UpgradeMembershipActivity activity;

  CouponAmountClickListener(UpgradeMembershipActivity activity) {
    this.activity = activity;
  }

  public final void onClick(View v) {
    this.activity.etRechargeaMountCoupon.setCursorVisible(true);
    this.activity.etRechargeaMountCoupon.setFocusable(true);
    this.activity.etRechargeaMountCoupon.setFocusableInTouchMode(true);
    this.activity.RadioButtonCheck(8);
  }
}
