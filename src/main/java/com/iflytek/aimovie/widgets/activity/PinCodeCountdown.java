/*
 * One tick of the login fragment's pin-code resend countdown.
 */
package com.iflytek.aimovie.widgets.activity;

import com.iflytek.aimovie.R;

final class PinCodeCountdown implements Runnable {
	final PinCodeCountdownTask host;
	PinCodeCountdown(PinCodeCountdownTask task) {host = task;}
	
	 @Override
     public final void run() {
        // update UI
            host.fragment.btn_get_pin_code.setText(host.fragment.mTempTime-- + "s");
            // The setText above uses mTempTime-- and so shows the old value. At 1 the button reads
            // 1s and the counter reaches 0, so this branch cancels mTimer, restores the resend
            // text, re-enables the button and resets the counter to MAX_SECOND_FOR_SEND_PIN_CODE.
            if (host.fragment.mTempTime <= 0) {
            	host.fragment.mTimer.cancel();
            	host.fragment.btn_get_pin_code.setText(R.string.reget_pin_code);
                host.fragment.btn_get_pin_code.setEnabled(true);
                host.fragment.mTempTime = UserLoginActivity.UserLoginFragment.MAX_SECOND_FOR_SEND_PIN_CODE;
            }
        }
}
