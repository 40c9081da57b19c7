/*
 * Opens the password-change flow from the login fragment's host activity on click; getActivity()
 * is null while the fragment is detached.
 */
package com.iflytek.aimovie.widgets.activity;

import android.view.View;

final class ForgotPasswordClickListener implements View.OnClickListener{
	final UserLoginActivity.UserLoginFragment fragment;
	ForgotPasswordClickListener(UserLoginActivity.UserLoginFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		ChangeAccountPasswordActivity.popForChangePassword(this.fragment.getActivity());
	}
}
