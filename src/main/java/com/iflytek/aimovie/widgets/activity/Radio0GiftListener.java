/*
 * Keeps a reference to the activity and passes the constant 0 to RadioButtonCheck; the clicked
 * view is never read.
 */
package com.iflytek.aimovie.widgets.activity;

import android.view.View;

/**
 * Click handler that selects option 0 through the activity's RadioButtonCheck.
 */
final class Radio0GiftListener implements View.OnClickListener {
	final UpgradeMembershipActivity activity;

	Radio0GiftListener(UpgradeMembershipActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		this.activity.RadioButtonCheck(0);
	}
}
