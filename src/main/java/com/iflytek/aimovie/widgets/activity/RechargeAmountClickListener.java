/*
 * Click handler that reaches straight into the DepositmeMbershipActivity's etRechargeAmount field;
 * the field is made editable before RadioButtonCheck(3) runs, so that call already sees an
 * editable field.
 */
package com.iflytek.aimovie.widgets.activity;

import android.view.View;

final class RechargeAmountClickListener implements View.OnClickListener{
	
	final DepositmeMbershipActivity activity;
	
	RechargeAmountClickListener(DepositmeMbershipActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// Makes the amount field focusable and editable again before selecting option 3.
		activity.etRechargeAmount.setCursorVisible(true);
		activity.etRechargeAmount.setFocusable(true);
		// setFocusable alone does not let a touch focus the field; focusable in touch mode is
		// needed for tapping to place the cursor.
		activity.etRechargeAmount.setFocusableInTouchMode(true);
		activity.RadioButtonCheck(3);
	}

}
