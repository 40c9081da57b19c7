/*
 * On click, calls the activity's RadioButtonCheck with index 0, which selects choice 0.
 */
package com.iflytek.aimovie.widgets.activity;

import android.view.View;

final class Radio0Listener implements View.OnClickListener {
	final UpgradeMembershipActivity activity;

	Radio0Listener(UpgradeMembershipActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.RadioButtonCheck(0);
	}
}
