/*
 * Hides the coupon field's cursor when the keyboard's Done action fires.
 */
package com.iflytek.aimovie.widgets.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

// 优惠券输入完成事件
final class CouponEditorActionListener implements TextView.OnEditorActionListener {
	final DepositmeMbershipActivity activity;

	CouponEditorActionListener(DepositmeMbershipActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_DONE) {
			activity.etRechargeaMountCoupon.setCursorVisible(false);
		}
		// Returning false leaves the action unconsumed, so the default Done handling, such as
		// closing the keyboard, still runs.
		return false;
	}
}
