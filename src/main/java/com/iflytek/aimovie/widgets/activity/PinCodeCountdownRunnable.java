/*
 * UI-thread step of the pin-code countdown: it shows the current seconds, then decrements them; at
 * zero it cancels the timer, restores the button text, re-enables it and resets the counter to 60,
 * so a count of 1 shows "1s" and then resets.
 */
package com.iflytek.aimovie.widgets.activity;

import com.iflytek.aimovie.R;

final class PinCodeCountdownRunnable implements Runnable
{

	/**
	 * 构建验证码倒计时定时器运行类
	 */
	PinCodeCountdownRunnable(PinCodeCountdownTimerTask task)
	{
		this.task = task;
	}

	@Override
	public final void run()
	{
		task.fragment.btn_send_pin_code.setText(task.fragment.mTempTime-- + "s");

		if (task.fragment.mTempTime <= 0)
		{
			task.fragment.mTimer.cancel();
			task.fragment.btn_send_pin_code
					.setText(R.string.recover_pin_code);

			task.fragment.btn_send_pin_code.setEnabled(true);
			task.fragment.mTempTime = 60;
		}
	}
	
	final PinCodeCountdownTimerTask task;

}
