/*
 * Editor action handler for the recharge amount field that hides the field's cursor when the
 * keyboard's Done action fires.
 */
package com.iflytek.aimovie.widgets.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

final class RechargeAmountEditorActionListener implements TextView.OnEditorActionListener{

	final DepositmeMbershipActivity activity;
	
	RechargeAmountEditorActionListener(DepositmeMbershipActivity activity){
		this.activity = activity;
	}
	
	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if(actionId == EditorInfo.IME_ACTION_DONE){
			activity.etRechargeAmount.setCursorVisible(false);
        }
		// Returning false leaves the action unconsumed, so the default handling for Done and other
		// actions still runs.
		return false;
	}

}
