/*
 * Editor-action handler for the coupon amount field that hides the field's cursor when the
 * keyboard reports done.
 */
package com.iflytek.aimovie.widgets.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * IME_ACTION_DONE hides the cursor, and returning false keeps the default handling.
 */
final class UpgradeCouponEditorActionListener implements TextView.OnEditorActionListener {
	final UpgradeMembershipActivity activity;

	UpgradeCouponEditorActionListener (UpgradeMembershipActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
		if (actionId == EditorInfo.IME_ACTION_DONE) {
			// It acts on the activity's coupon field, not on the textView argument; any other
			// action id changes nothing.
			activity.etRechargeaMountCoupon.setCursorVisible(false);
		}
		return false;
	}
}
