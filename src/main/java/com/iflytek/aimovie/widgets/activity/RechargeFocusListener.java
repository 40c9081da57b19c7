/*
 * Gaining focus shows the amount field's cursor and passes 3 to RadioButtonCheck. Losing focus
 * makes the field unfocusable, including in touch mode, so a later tap does not focus it until its
 * focusability is restored.
 */
package com.iflytek.aimovie.widgets.activity;

import android.view.View;

// 充值信息输入焦点改变事件
final class RechargeFocusListener implements View.OnFocusChangeListener {
	final DepositmeMbershipActivity activity;

	RechargeFocusListener(DepositmeMbershipActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			activity.etRechargeAmount.setCursorVisible(true);
			activity.RadioButtonCheck(3);
		} else {
			activity.etRechargeAmount.setFocusable(false);
			activity.etRechargeAmount.setFocusableInTouchMode(false);
		}
	}
}
