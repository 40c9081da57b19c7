/*
 * On each timer tick, posts a PinCodeCountdown to the PIN-code button so that its work runs on the
 * UI thread.
 */
package com.iflytek.aimovie.widgets.activity;

import java.util.TimerTask;

final class PinCodeCountdownTask extends TimerTask {
	final UserLoginActivity.UserLoginFragment fragment;
	PinCodeCountdownTask(UserLoginActivity.UserLoginFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void run() {
		this.fragment.btn_get_pin_code.post(new PinCodeCountdown(this));
	}
}
