/*
 * Each click, whatever its view, calls RadioButtonCheck(1) on the activity held since
 * construction, so views can share one option.
 */
package com.iflytek.aimovie.widgets.activity;

import android.view.View;

/**
 * Click handler for another view that also selects option 1.
 */
final class Radio1PriceListener implements View.OnClickListener {
	final UpgradeMembershipActivity activity;

	Radio1PriceListener(UpgradeMembershipActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		this.activity.RadioButtonCheck(1);
	}
}
