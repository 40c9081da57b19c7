/*
 * Relays a tap on the resend button to the film-pass order detail activity, which resends the SMS.
 */
package com.iflytek.aimovie.widgets.activity.order;

import android.view.View;

final class ResendSmsClickListener implements View.OnClickListener {
	final OrderDetailForFilmPassActivity activity;
	ResendSmsClickListener(OrderDetailForFilmPassActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(View v) {
		activity.resendSMS();

	}

}
