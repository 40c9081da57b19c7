/*
 * Tracks focus on the recharge-amount field. Gaining focus shows its cursor and selects choice 3
 * through the activity; losing focus makes the field unfocusable.
 */
package com.iflytek.aimovie.widgets.activity;

import android.view.View;

final class AmountFocusChangeListener implements View.OnFocusChangeListener {
	final UpgradeMembershipActivity activity;
	AmountFocusChangeListener(UpgradeMembershipActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if(hasFocus){
			this.activity.etRechargeAmount.setCursorVisible(true);
			this.activity.RadioButtonCheck(3);
		}else{
			// Both flags are cleared, so other code must set them back to true before the field
			// can take focus again.
			this.activity.etRechargeAmount.setFocusable(false);
			this.activity.etRechargeAmount.setFocusableInTouchMode(false);
		}
	}
}
