/*
 * Every click forwards the constant index 0 to the stored activity's RadioButtonCheck, so several
 * views can share one option.
 */
package com.iflytek.aimovie.widgets.activity;

import android.view.View;

/**
 * Calls RadioButtonCheck(0) on click, the same as Radio0Listener.
 */
final class Radio0PriceListener implements View.OnClickListener {
	final UpgradeMembershipActivity activity;

	Radio0PriceListener (UpgradeMembershipActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.RadioButtonCheck(0);
	}
}
