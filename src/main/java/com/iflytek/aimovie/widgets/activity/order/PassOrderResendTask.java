/*
 * Asks the server to resend the film-pass SMS for the detail screen's record, using its mobile
 * number and order id, and reports the outcome as a toast. The activity's progress dialog is
 * dismissed on the error path and on every success path.
 */
package com.iflytek.aimovie.widgets.activity.order;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.service.domain.parser.BaseResponse;
import com.iflytek.aimovie.service.remote.MovieApi;
import com.iflytek.aimovie.util.DialogUtils;
import com.iflytek.aimovie.util.TaskCallback;

/**
 * Same flow as PassOrderRevertTask, but a success only shows a toast and the screen stays open.
 */
final class PassOrderResendTask implements TaskCallback {
	final OrderDetailForFilmPassActivity activity;
	PassOrderResendTask(OrderDetailForFilmPassActivity activity) {
		this.activity = activity;
	}
	/**
	 * Assigned in doWork and read unchecked in onSuccess.
	 */
	BaseResponse queryResult = null;
	@Override
	public final void doWork() {
		// mRecord must be set before the task runs; it is read here without a check.
		queryResult = MovieApi.resendFilmPassSms(activity.mRecord.mobileNumber, activity.mRecord.orderId);
	}

	@Override
	public final void onError(Exception exception) {
		exception.printStackTrace();
		DialogUtils.showShortToast(activity, R.string.fail_query_order);
		activity.dialog.dismiss();
	}

	@Override
	public final void onSuccess() {
		// Dismissed first so the dialog closes on every branch below.
		activity.dialog.dismiss();
		// A true isParsed is reported as a data or network failure; otherwise isSuccess picks the
		// success toast or the server's userMsg.
		if (queryResult.isParsed()) {
			DialogUtils.showShortToast(activity, R.string.data_nets_or_credits_error);
		} else {
			if (queryResult.isSuccess()) {
				DialogUtils.showShortToast(activity, R.string.order_is_success);
			} else {
				DialogUtils.showShortToast(activity, queryResult.userMsg);
			}
		}
	}

}
