package com.iflytek.aimovie.widgets.activity;

import com.iflytek.aimovie.pay.channel.api.ResultMatcher;

final class PayStatusListener implements ResultMatcher {
	final PayForFilmTicketActivity activity;

	PayStatusListener (PayForFilmTicketActivity activity) {
		this.activity = activity;
	}

	/** Stores the pay status and returns whether the payment time had already run out. */
	@Override
	public final boolean matches(int i) {
		// The timeout is read before the status is stored and checked. The return value therefore
		// reflects the state before this callback.
		boolean result = activity.isTimeout();
		activity.mPayStatus = i;
		activity.checkPayTimeout();
		return result;
	}
}
