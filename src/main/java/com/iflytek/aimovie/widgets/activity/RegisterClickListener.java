/*
 * Opens the registration flow from the login fragment's host activity on click; getActivity() is
 * null while the fragment is detached.
 */
package com.iflytek.aimovie.widgets.activity;

import android.view.View;

final class RegisterClickListener implements View.OnClickListener{
	final UserLoginActivity.UserLoginFragment fragment;
	RegisterClickListener(UserLoginActivity.UserLoginFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		ChangeAccountPasswordActivity.popForRegister(this.fragment.getActivity());
	}
}
