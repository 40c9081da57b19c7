/*
 * Keyboard action handler for the upgrade screen's month field that hides the cursor when Done
 * fires; returning false lets the default Done handling, such as closing the keyboard, still run.
 */
package com.iflytek.aimovie.widgets.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

final class MonthEditorActionListener implements TextView.OnEditorActionListener {
	final UpgradeMembershipActivity activity;

	MonthEditorActionListener (UpgradeMembershipActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
		if (actionId == EditorInfo.IME_ACTION_DONE) {
			activity.etUpgradeVipMonth.setCursorVisible(false);
		}
		return false;
	}
}
