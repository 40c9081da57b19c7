/*
 * Reverts the current order in a background task and reports the outcome on the payment screen.
 * doWork stores the server response in order, and both onError and onSuccess dismiss the screen's
 * dialog before showing anything.
 */
package com.iflytek.aimovie.widgets.activity;

import static com.iflytek.aimovie.util.DialogUtils.showLongToast;
import static com.iflytek.aimovie.util.DialogUtils.showShortToast;

import android.app.Activity;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.core.ActivityNavigator;
import com.iflytek.aimovie.service.remote.MovieApi;
import com.iflytek.aimovie.service.domain.parser.OrderIdResponse;
import com.iflytek.aimovie.util.TaskCallback;

final class RevertOrderCallback implements TaskCallback {
	final PayForFilmTicketActivity activity;
	OrderIdResponse order;

	RevertOrderCallback (PayForFilmTicketActivity activity) {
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
		showShortToast(activity, R.string.m_err_other);
		activity.dialog.dismiss();
	}

	@Override
	public final void onSuccess() {
		activity.dialog.dismiss();
		if (this.order.isParsed()) {
			showShortToast(activity, R.string.m_err_net);
		} else {
			if (this.order.isSuccess()) {
				// On success the screen is marked reverted, the result is set to RESULT_FIRST_USER
				// for the caller, and ActivityNavigator finishes all activities.
				activity.mRevertedOrder = true;
				showLongToast(activity, R.string.m_msg_reverted);
				activity.setResult(Activity.RESULT_FIRST_USER);
				ActivityNavigator.finishAllActivities();
			} else {
				showShortToast(activity, this.order.userMsg);
			}
		}
	}
}
