/*
 * Countdown listener for the payment screen: each tick stores the remaining seconds in
 * mRemainSecond and displays them formatted, and finishing runs the screen's timeout check.
 */
package com.iflytek.aimovie.widgets.activity;

import java.util.Date;

import com.iflytek.aimovie.common.format.DateFormats;
import com.iflytek.aimovie.util.CountdownListener;

final class PayCountdownCallback implements CountdownListener {
	final PayForFilmTicketActivity activity;

	PayCountdownCallback (PayForFilmTicketActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFinish() {
		activity.checkPayTimeout();
	}

	@Override
	public final void onTick(long remainTime) {
		activity.mRemainSecond = remainTime;
		// Remaining seconds are scaled to milliseconds for Date, so 90 becomes 90000.
		activity.txtRemainTime.setText(DateFormats.remainTimeFormat.format(new Date(remainTime * 1000)));
	}
}
