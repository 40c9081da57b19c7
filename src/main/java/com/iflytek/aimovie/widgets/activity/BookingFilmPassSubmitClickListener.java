/*
 * Forwards a click on the film-pass booking screen's submit button to the activity's submitOrder,
 * passing true and a fixed label string.
 */
package com.iflytek.aimovie.widgets.activity;

import android.view.View;

final class BookingFilmPassSubmitClickListener implements View.OnClickListener {
	final BookingFilmPassActivity activity;

	BookingFilmPassSubmitClickListener(BookingFilmPassActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.submitOrder(true, "通票 提交订单");
	}
}
