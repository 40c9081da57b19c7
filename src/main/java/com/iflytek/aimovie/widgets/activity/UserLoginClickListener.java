/*
 * Passes a click on the login view to the fragment's onUserLogin and leaves all login handling to
 * the fragment.
 */
package com.iflytek.aimovie.widgets.activity;

import android.view.View;

final class UserLoginClickListener implements View.OnClickListener{
	final UserLoginActivity.UserLoginFragment fragment;
	UserLoginClickListener(UserLoginActivity.UserLoginFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		this.fragment.onUserLogin();
	}
}
