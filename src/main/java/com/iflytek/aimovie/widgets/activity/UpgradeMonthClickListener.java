/*
 * Click handler that makes the upgrade screen's month field editable again by restoring the cursor
 * and both focusable flags that MonthFocusListener clears on focus loss.
 */
package com.iflytek.aimovie.widgets.activity;

import android.view.View;

final class UpgradeMonthClickListener implements View.OnClickListener {
	final UpgradeMembershipActivity activity;

	UpgradeMonthClickListener (UpgradeMembershipActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.etUpgradeVipMonth.setCursorVisible(true);
		activity.etUpgradeVipMonth.setFocusable(true);
		activity.etUpgradeVipMonth.setFocusableInTouchMode(true);
	}
}
