/*
 * Passes a click on the send-PIN-code view to the login fragment's onSendPinCode and keeps no
 * state of its own.
 */
package com.iflytek.aimovie.widgets.activity;

import android.view.View;

final class SendPinCodeListener implements View.OnClickListener{
	final UserLoginActivity.UserLoginFragment fragment;
	SendPinCodeListener(UserLoginActivity.UserLoginFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		this.fragment.onSendPinCode();
	}
}
