/*
 * Registers the order with the movie server for Alipay and hands the signed reply to the Alipay
 * payer. doWork sends the order id, the film name, a description and the pay price. onSuccess
 * assembles the pay string and calls AlipayPayer.pay, passing the owner's AlipayResultHandler as
 * the handler. Every failure branch closes the progress dialog and reports matches(2).
 */
package com.iflytek.aimovie.payment.flow;

import android.app.Activity;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.pay.channel.impl.AlipayPayer;
import com.iflytek.aimovie.service.domain.parser.AlipayResponse;
import com.iflytek.aimovie.service.domain.request.BaseOrderRequest;
import com.iflytek.aimovie.service.remote.MovieApi;
import com.iflytek.aimovie.util.DialogUtils;
import com.iflytek.aimovie.util.TaskCallback;

import java.net.URLEncoder;

/**
 * Retrieve an order from the server given an order ID.
 */
final class AlipayQueryTask implements TaskCallback {
	AlipayQueryTask(AlipayHandler owner) {
		result = null;
		this.owner = owner;
	}

	final AlipayHandler owner;
	AlipayResponse result;

	@Override
	public void doWork() {
		// The description joins film name and order id with no separator; for example "Film" and
		// "42" give "Film42".
		result = MovieApi.submitAlipayOrder(new BaseOrderRequest(
				"1236",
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
		if (result.isParsed()) {
			try {
				if (owner.progressDialog != null) {
					owner.progressDialog.dismiss();
				}
			} catch (Exception ex2) {
				ex2.printStackTrace();
			}
			DialogUtils.showShortToast(owner.context,
					R.string.error_fail_parse);
			owner.payCallback.matches(2);
		} else if (result.isSuccess()) {
			String sign = result.getSign();
			String signed = null;
			try {
				signed = URLEncoder.encode(sign, "utf-8");
				// The pay string is the server content plus the URL-encoded sign and a fixed RSA
				// sign type, each in quotes; for example, content "a=1" and sign "x+y" give
				// a=1&sign="x%2By"&sign_type="RSA".
				String payInfo = result.getContent() + "&sign=" + "\"" + signed + "\"" + "&"
						+ "sign_type=" + "\""
						+ "RSA" + "\"";
				AlipayPayer payer = new AlipayPayer();
				// The owner's context must be an Activity; if it is not, the cast throws, the
				// catch below handles it and the failure is reported.
				if (payer.pay(payInfo, owner.handler, (Activity) owner.context)) {
					// orderNo is recorded only when the payer accepts the request, and no matcher
					// call is made here because the outcome is still pending.
					owner.order.orderNo = result.getOrderId();
					try {
						if (owner.progressDialog != null) {
							owner.progressDialog.dismiss();
						}
					} catch (Exception ex2) {
						ex2.printStackTrace();
					}
					DialogUtils.showLongToast(owner.context,
							R.string.status_check_order);
				} else {
					try {
						if (owner.progressDialog != null) {
							owner.progressDialog.dismiss();
						}
					} catch (Exception ex2) {
						ex2.printStackTrace();
					}
					DialogUtils.showShortToast(owner.context,
							R.string.payment_error_alipay);
					owner.payCallback.matches(2);
				}
			} catch (Exception ex) {
				ex.printStackTrace();
				try {
					if (owner.progressDialog != null) {
						owner.progressDialog.dismiss();
					}
				} catch (Exception ex2) {
					ex2.printStackTrace();
				}
				DialogUtils.showShortToast(owner.context,
						R.string.payment_error_alipay);
				owner.payCallback.matches(2);
			}
		} else {
			// This branch dismisses the dialog without the null check used on the other paths.
			owner.progressDialog.dismiss();
			DialogUtils.showShortToast(owner.context,
					result.userMsg);
			owner.payCallback.matches(2);
		}
	}
}
