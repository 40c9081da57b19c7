/*
 * Sends the same revert request as RevertOrderCallback, but silently: nothing is shown to the
 * user, errors are only printed, and mRevertedOrder is set only when the response passes both
 * checks in onSuccess.
 */
package com.iflytek.aimovie.widgets.activity;

import com.iflytek.aimovie.service.remote.MovieApi;
import com.iflytek.aimovie.service.domain.parser.OrderIdResponse;
import com.iflytek.aimovie.util.TaskCallback;

final class RevertStatusCallback implements TaskCallback {
	final PayForFilmTicketActivity activity;
	OrderIdResponse order;

	RevertStatusCallback (PayForFilmTicketActivity activity) {
		this.activity = activity;
		this.order = null;
	}

	@Override
	public final void doWork() {
		order = MovieApi.revertTicketOrder(activity.paramOrderIID);
	}

	@Override
	public final void onError(Exception e) {
		e.printStackTrace();
	}

	@Override
	public final void onSuccess() {
		if (!this.order.isParsed() && this.order.isSuccess()) {
			activity.mRevertedOrder = true;
		}
	}
}
