package com.iflytek.aimovie.widgets.activity;

import android.view.View;

/**
 * Calls RadioButtonCheck(0) on click, the same as RadioResetClickListener.
 */
final class RadioDefaultClickListener implements View.OnClickListener {
	final UpgradeMembershipActivity activity;

	RadioDefaultClickListener (UpgradeMembershipActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.RadioButtonCheck(0);
	}
}
