/*
 * Focus handler for the coupon amount field: gaining focus shows its cursor and selects option 8
 * through RadioButtonCheck(8).
 */
package com.iflytek.aimovie.widgets.activity;

import android.view.View;

final class CouponFocusChangeListener implements View.OnFocusChangeListener{

	final DepositmeMbershipActivity activity;
	
	CouponFocusChangeListener(DepositmeMbershipActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			activity.etRechargeaMountCoupon.setCursorVisible(true);
			activity.RadioButtonCheck(8);
		}else{
			// Losing focus turns off focusability, including by touch, so the field cannot simply
			// take focus again.
			activity.etRechargeaMountCoupon.setFocusable(false);
			activity.etRechargeaMountCoupon.setFocusableInTouchMode(false);
		}	
	}

}
