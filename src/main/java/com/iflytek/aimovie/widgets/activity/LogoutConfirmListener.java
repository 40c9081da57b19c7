/*
 * Dialog-button handler for the status fragment's logout. It logs out through UserPrefs with the
 * given activity and then finishes that activity, whichever button index it receives.
 */
package com.iflytek.aimovie.widgets.activity;

import android.app.Activity;
import android.content.DialogInterface;

import com.iflytek.aimovie.core.UserPrefs;

final class LogoutConfirmListener implements DialogInterface.OnClickListener {
	final UserLoginActivity.UserStatusFragment fragment;
	private final Activity activity;
	LogoutConfirmListener(UserLoginActivity.UserStatusFragment frag, Activity act) {
		fragment = frag;
		activity = act;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		fragment.getGlobalApp();
		UserPrefs.getInstance().logout(activity);
		activity.finish();
	}
}
