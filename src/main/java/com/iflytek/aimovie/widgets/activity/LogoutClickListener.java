/*
 * Forwards a click to the status fragment's logout and holds only that fragment.
 */
package com.iflytek.aimovie.widgets.activity;

import android.view.View;

final class LogoutClickListener implements View.OnClickListener {
	final UserLoginActivity.UserStatusFragment fragment;
	LogoutClickListener(UserLoginActivity.UserStatusFragment frag) {fragment = frag;}

	@Override
	public final void onClick(View v) {
		fragment.logout();
	}

}
