/*
 * Reverts the detail screen's film-pass order by its order id. On success it shows a long toast,
 * returns result code 1 to the order list and closes the detail screen. A true isParsed or a
 * refusal from the server only shows a toast and leaves the screen open.
 */
package com.iflytek.aimovie.widgets.activity.order;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.service.domain.parser.OrderIdResponse;
import com.iflytek.aimovie.service.remote.MovieApi;
import com.iflytek.aimovie.util.DialogUtils;
import com.iflytek.aimovie.util.TaskCallback;

/**
 * doWork fetches the result, then onError or onSuccess reports it; both dismiss the activity's
 * progress dialog.
 */
final class PassOrderRevertTask implements TaskCallback {
	final OrderDetailForFilmPassActivity activity;
	PassOrderRevertTask(OrderDetailForFilmPassActivity activity) {
		this.activity = activity;
	}
	/**
	 * Set only by doWork; onSuccess reads it without a null check, so it relies on doWork having
	 * finished.
	 */
	OrderIdResponse filmPassOrder = null;
	@Override
	public final void doWork() {
		// Only the order id is sent here; the resend task also sends the mobile number.
		filmPassOrder = MovieApi.revertFilmPassOrder(activity.mRecord.orderId);

	}

	@Override
	public final void onError(Exception exception) {
		exception.printStackTrace();
		DialogUtils.showShortToast(activity, R.string.fail_query_order);
		activity.dialog.dismiss();

	}

	@Override
	public final void onSuccess() {
		// Dismissed before any branch so the dialog closes whatever the outcome.
		activity.dialog.dismiss();
		// isParsed is checked before isSuccess, so a true value always leads to the generic data
		// error toast.
		if (filmPassOrder.isParsed()) {
			DialogUtils.showShortToast(activity, R.string.data_nets_or_credits_error);
		} else {
			if (filmPassOrder.isSuccess()) {
				DialogUtils.showLongToast(activity, R.string.fail_query_order_add_credits);
				// Result code 1 is set before finish() so the calling screen receives it.
				activity.setResult(1);
				activity.finish();
			} else {
				// userMsg comes from the server response and is shown as it is.
				DialogUtils.showShortToast(activity, filmPassOrder.userMsg);
			}
		}

	}

}
