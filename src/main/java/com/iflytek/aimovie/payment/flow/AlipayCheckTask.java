/*
 * Asks the movie server to confirm an Alipay payment using the signed content and signature that
 * AlipayResultHandler pulled from the Alipay reply, then closes the owner's progress dialog and
 * routes the outcome. doWork runs the request and stores the response in result, which onSuccess
 * then reads. Every failure branch reports matches(2) to the owner's ResultMatcher, and only a
 * successful reply with result status "2" reaches the order success screen.
 */
package com.iflytek.aimovie.payment.flow;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.core.ActivityNavigator;
import com.iflytek.aimovie.service.domain.parser.AlipayResponse;
import com.iflytek.aimovie.service.domain.request.SignedContentRequest;
import com.iflytek.aimovie.service.remote.MovieApi;
import com.iflytek.aimovie.util.DialogUtils;
import com.iflytek.aimovie.util.TaskCallback;

/**
 * Task that verifies the new order with the movie server
 */
final class AlipayCheckTask implements TaskCallback {
	AlipayCheckTask(AlipayHandler owner, String content, String sign) {
		this.owner = owner;
		this.content = content;
		this.sign = sign;
		result = null;
	}

	final AlipayHandler owner;
	private final String content;
	private final String sign;
	/**
	 * Set by doWork and read by onSuccess; null until the request has returned.
	 */
	AlipayResponse result;

	@Override
	public void doWork() {
		result = MovieApi.checkAlipayPayment(new SignedContentRequest(
				"1237", content, sign));
	}

	@Override
	public void onError(Exception ex) {
		ex.printStackTrace();
		DialogUtils.showShortToast(owner.context,
				R.string.error_request_failed);
		try {
			if (owner.progressDialog != null) {
				owner.progressDialog.dismiss();
			}
		} catch (Exception ex2) {
			ex2.printStackTrace();
		}
		owner.payCallback.matches(2);
	}

	@Override
	public void onSuccess() {
		// The dialog is closed before any branching, so every outcome below leaves it hidden.
		try {
			if (owner.progressDialog != null) {
				owner.progressDialog.dismiss();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		// A true isParsed() is treated as an unusable reply and reported as a parse failure.
		if (result.isParsed()) {
			DialogUtils.showShortToast(owner.context,
					R.string.error_fail_parse);
			owner.payCallback.matches(2);
		} else if (result.isSuccess()) {
			try {
				// Result status "2" leads to the order success screen
				if (result.getResultStatus().equals("2")) {
					ActivityNavigator.showOrderSuccess(owner.context, owner.order);
				} else if (!owner.payCallback.matches(2)) {
					DialogUtils.showShortToast(owner.context,
							R.string.payment_error_io);
				}
			} catch (Exception ex) {
				ex.printStackTrace();
				DialogUtils.showShortToast(owner.context,
						R.string.payment_error_alipay);
				owner.payCallback.matches(2);
			}
		} else {
			DialogUtils.showShortToast(owner.context,
					result.userMsg);
			owner.payCallback.matches(2);
		}
	}
}
