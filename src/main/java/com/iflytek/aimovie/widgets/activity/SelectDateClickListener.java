package com.iflytek.aimovie.widgets.activity;

import android.view.View;

/**
 * Forwards clicks to UserStatusFragment.selectDate.
 */
final class SelectDateClickListener implements View.OnClickListener {
	final UserLoginActivity.UserStatusFragment fragment;
	SelectDateClickListener(UserLoginActivity.UserStatusFragment frag) {fragment = frag;}
	@Override
	public final void onClick(View v) {
		fragment.selectDate();
	}
}
