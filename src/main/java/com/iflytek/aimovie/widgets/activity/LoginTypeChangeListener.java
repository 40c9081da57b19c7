/*
 * Passes each check change in the login-type radio group to the fragment's onLoginTypeChange, with
 * the checked button's id, or -1 when the group is cleared.
 */
package com.iflytek.aimovie.widgets.activity;

import android.widget.RadioGroup;

final class LoginTypeChangeListener implements RadioGroup.OnCheckedChangeListener {
	final UserLoginActivity.UserLoginFragment fragment;
	LoginTypeChangeListener(UserLoginActivity.UserLoginFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		this.fragment.onLoginTypeChange(checkedId);
	}
}
