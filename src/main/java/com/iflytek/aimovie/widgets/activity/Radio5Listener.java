/*
 * Selects choice 5 on click by passing index 5 to the activity's RadioButtonCheck.
 */
package com.iflytek.aimovie.widgets.activity;

import android.view.View;

final class Radio5Listener implements View.OnClickListener {
	final UpgradeMembershipActivity activity;

	Radio5Listener(UpgradeMembershipActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		this.activity.RadioButtonCheck(5);
	}
}
