/*
 * On a click, makes the coupon field show its cursor and accept focus, including in touch mode,
 * then passes 8 to the activity's RadioButtonCheck.
 */
package com.iflytek.aimovie.widgets.activity;

import android.view.View;

final class CouponFocusClickListener implements View.OnClickListener {
	final DepositmeMbershipActivity activity;

	CouponFocusClickListener(DepositmeMbershipActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.etRechargeaMountCoupon.setCursorVisible(true);
		activity.etRechargeaMountCoupon.setFocusable(true);
		activity.etRechargeaMountCoupon.setFocusableInTouchMode(true);
		activity.RadioButtonCheck(8);
	}
}
