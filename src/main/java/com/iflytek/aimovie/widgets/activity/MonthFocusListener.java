/*
 * Focus handler for the upgrade screen's month field: gaining focus shows the cursor, losing it
 * makes the field unfocusable, and UpgradeMonthClickListener turns focusability back on when
 * clicked.
 */
package com.iflytek.aimovie.widgets.activity;

import android.view.View;

final class MonthFocusListener implements View.OnFocusChangeListener {
	final UpgradeMembershipActivity activity;

	MonthFocusListener (UpgradeMembershipActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFocusChange(View view, boolean hasFocus) {
		if (hasFocus) {
			activity.etUpgradeVipMonth.setCursorVisible(true);
			return;
		}
		activity.etUpgradeVipMonth.setFocusable(false);
		activity.etUpgradeVipMonth.setFocusableInTouchMode(false);
	}
}
