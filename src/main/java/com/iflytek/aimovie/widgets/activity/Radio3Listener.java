/*
 * Selects choice 3, the custom-amount choice that PayButtonListener reads as radio3, through
 * RadioButtonCheck(3).
 */
package com.iflytek.aimovie.widgets.activity;

import android.view.View;

final class Radio3Listener implements View.OnClickListener {
	final UpgradeMembershipActivity activity;

	Radio3Listener(UpgradeMembershipActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		this.activity.RadioButtonCheck(3);
	}
}
