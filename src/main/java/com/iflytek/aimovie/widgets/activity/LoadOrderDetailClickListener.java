/*
 * Click handler on the payment screen that reloads the order detail by calling the screen's
 * loadOrderDetail.
 */
package com.iflytek.aimovie.widgets.activity;

import android.view.View;

final class LoadOrderDetailClickListener implements View.OnClickListener {
	final PayForFilmTicketActivity activity;

	LoadOrderDetailClickListener (PayForFilmTicketActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.loadOrderDetail();
	}
}
