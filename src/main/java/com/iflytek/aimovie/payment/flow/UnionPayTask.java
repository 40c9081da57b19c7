/*
 * Requests a UnionPay transaction number for the owner's order and launches the UnionPay payment
 * activity with it. doWork sends the order id, the film name, a film-name-plus-order-id
 * description and the pay price. onSuccess closes the dialog and starts the payment only when a
 * transaction number came back; otherwise it reports failure through owner.reportFailure().
 */
package com.iflytek.aimovie.payment.flow;

import android.app.Activity;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.service.domain.parser.UnionPayInfoResponse;
import com.iflytek.aimovie.service.domain.request.UnionPayRequest;
import com.iflytek.aimovie.service.remote.MovieApi;
import com.iflytek.aimovie.util.DialogUtils;
import com.iflytek.aimovie.util.TaskCallback;
import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;

final class UnionPayTask implements TaskCallback {
	final UnionPayHandler owner;
	UnionPayInfoResponse result;

	UnionPayTask(UnionPayHandler owner) {
		result = null;
		this.owner = owner;
	}

	@Override
	public void doWork() {
		// For example, film "Film" with order id "42" gives the description "Film42".
		result = MovieApi.submitUnionPayOrder(new UnionPayRequest(
				"1235",
				owner.order.orderId,
				owner.order.filmName,
				owner.order.filmName + owner.order.orderId,
				owner.order.payPrice));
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
		// The dialog is closed before branching, so it never stays open over the UnionPay activity
		// or a toast.
		owner.progressDialog.dismiss();
		if (result.isParsed()) {
			DialogUtils.showShortToast(owner.context,
					R.string.error_fail_parse);
			owner.reportFailure();
		} else if (result.isSuccess()) {
			String tn = result.getTn();
			// A successful reply without a transaction number is treated the same as an unparsable
			// one.
			if (tn != null) {
				// The owner's context must be an Activity for this cast to succeed.
				UPPayAssistEx.startPayByJAR((Activity) owner.context,
						PayActivity.class, null, null, tn,
						"");
			} else {
				DialogUtils.showShortToast(owner.context, R.string.error_fail_parse);
				owner.reportFailure();
			}
		} else {
			DialogUtils.showShortToast(owner.context,
					result.userMsg);
			owner.reportFailure();
		}
	}
}
