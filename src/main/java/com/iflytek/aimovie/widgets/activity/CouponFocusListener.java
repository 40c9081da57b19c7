/*
 * Focus handler for the coupon amount field of the membership upgrade screen: gaining focus shows
 * the cursor and calls RadioButtonCheck(8), while losing focus makes the field unfocusable.
 */
package com.iflytek.aimovie.widgets.activity;

import android.view.View;

final class CouponFocusListener implements View.OnFocusChangeListener {
	final UpgradeMembershipActivity activity;

	CouponFocusListener (UpgradeMembershipActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFocusChange(View view, boolean hasFocus) {
		if (hasFocus) {
			activity.etRechargeaMountCoupon.setCursorVisible(true);
			activity.RadioButtonCheck(8);
			return;
		}
		activity.etRechargeaMountCoupon.setFocusable(false);
		activity.etRechargeaMountCoupon.setFocusableInTouchMode(false);
	}
}
