/*
 * Timer task that runs on the Timer's background thread and posts a countdown step to the send-pin
 * button, so the button is only changed on the UI thread.
 */
package com.iflytek.aimovie.widgets.activity;

import com.iflytek.aimovie.widgets.activity.ChangeAccountPasswordActivity.ChangeAccountFragment;
import java.util.TimerTask;

final class PinCodeCountdownTimerTask
		extends
			TimerTask
{

	/**
	 * 构造验证码倒计时定时器
	 */
	PinCodeCountdownTimerTask(ChangeAccountFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void run()
	{
		this.fragment.btn_send_pin_code
				.post(new PinCodeCountdownRunnable(this));
	}
	
	final ChangeAccountFragment fragment;

}
