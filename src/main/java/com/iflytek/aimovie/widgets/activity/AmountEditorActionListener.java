/*
 * Hides the recharge-amount field's cursor once the keyboard's Done action fires and ignores every
 * other editor action.
 */
package com.iflytek.aimovie.widgets.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

final class AmountEditorActionListener implements TextView.OnEditorActionListener {
	final UpgradeMembershipActivity activity;
	AmountEditorActionListener(UpgradeMembershipActivity activity){
		this.activity = activity;
	}
	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
		switch (actionId) {
        case EditorInfo.IME_ACTION_DONE:
        	this.activity.etRechargeAmount.setCursorVisible(false);
        	break;
        }
		// Returning false leaves the action unconsumed, so the system's default Done handling
		// still runs after the cursor is hidden.
		return false;
	}
}
