package com.iflytek.aimovie.widgets.activity;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * Action 6 is IME_ACTION_DONE. It hides the cursor, and returning false keeps the default
 * handling.
 */
final class CouponEditorActionListener2 implements TextView.OnEditorActionListener {
	final UpgradeMembershipActivity activity;

	CouponEditorActionListener2 (UpgradeMembershipActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
		if (actionId == 6) {
			activity.etRechargeaMountCoupon.setCursorVisible(false);
		}
		return false;
	}
}
