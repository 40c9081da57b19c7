/*
 * Sends the order id and the PIN entered for it to the server. On success it stores the returned
 * order id and opens the order success screen. Both callbacks close the owner's progress dialog
 * first, and every failure goes through owner.reportFailure().
 */
package com.iflytek.aimovie.payment.flow;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.core.ActivityNavigator;
import com.iflytek.aimovie.service.domain.parser.PayCompletionResponse;
import com.iflytek.aimovie.service.domain.request.PinOrderRequest;
import com.iflytek.aimovie.service.remote.MovieApi;
import com.iflytek.aimovie.util.DialogUtils;
import com.iflytek.aimovie.util.TaskCallback;

/**
 * Submits the entered PIN code for the order.
 */
final class PinCodeTask implements TaskCallback {
	final PinCodePayHandler owner;
	PayCompletionResponse result;

	PinCodeTask(PinCodePayHandler owner) {
		result = null;
		this.owner = owner;
	}

	@Override
	public void doWork() {
		// order.pinCode is the value that PinCodePayHandler.handleResult took from the PIN
		// screen's result.
		result = MovieApi.queryRedeemInfo(new PinOrderRequest("1232",
				owner.order.orderId, owner.order.pinCode));
	}

	@Override
	public void onError(Exception ex) {
		ex.printStackTrace();
		DialogUtils.showShortToast(owner.context,
				R.string.error_request_failed);
		owner.progressDialog.dismiss();
		owner.reportFailure();
	}

	@Override
	public void onSuccess() {
		// Closing the dialog first keeps it from staying visible behind the toast or the next
		// screen.
		owner.progressDialog.dismiss();
		if (result.isParsed()) {
			DialogUtils.showShortToast(owner.context,
					R.string.error_fail_parse);
			owner.reportFailure();
		} else if (result.isSuccess()) {
			// orderNo is filled in before navigating, because showOrderSuccess is handed this same
			// OrderInfo.
			owner.order.orderNo = result.getOrderId();
			ActivityNavigator.showOrderSuccess(owner.context, owner.order);
		} else {
			DialogUtils.showLongToast(owner.context,
					result.userMsg);
			owner.reportFailure();
		}
	}
}
