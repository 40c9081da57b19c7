/*
 * Pays for an order with a PIN code. pay stores the context and order, creates a loading dialog
 * and asks for the PIN. handleResult then takes the entered code from the returned Intent and runs
 * PinCodeTask in the background. prepare separately submits the order offline and turns a bad
 * reply into a PaymentException. The package-visible fields are the state that PinCodeTask reads
 * through its owner.
 */
package com.iflytek.aimovie.payment.flow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.exception.PaymentException;
import com.iflytek.aimovie.pay.PayRequestCodes;
import com.iflytek.aimovie.pay.PayResultCodes;
import com.iflytek.aimovie.pay.channel.api.PayPlugin;
import com.iflytek.aimovie.pay.channel.api.ResultMatcher;
import com.iflytek.aimovie.service.domain.info.OrderInfo;
import com.iflytek.aimovie.service.domain.parser.NoOpParser;
import com.iflytek.aimovie.service.remote.MovieApi;
import com.iflytek.aimovie.util.BackgroundTask;
import com.iflytek.aimovie.util.DialogUtils;
import com.iflytek.aimovie.widgets.LoadingDialog;

/**
 * Payment plugin that asks for a PIN code and submits it for the order.
 */
public final class PinCodePayHandler implements PayPlugin {
	Context context;
	OrderInfo order;
	LoadingDialog progressDialog;
	private ResultMatcher payCallback;

	/** Reports the payment as failed; true when the pay time had already run out. */
	final boolean reportFailure() {
		return payCallback.matches(2);
	}

	@Override
	public void prepare() throws PaymentException {
		// order and context are assigned only in pay, so they are null here unless pay has already
		// run on this instance.
		NoOpParser status = MovieApi.submitOfflineOrder(order, "1234");
		if (status.isParsed()) {
			// A true isParsed() becomes the parse-failure message, and an unsuccessful reply
			// becomes the server's userMsg.
			throw new PaymentException(context
					.getString(R.string.error_fail_parse));
		} else {
			if (!status.isSuccess()) {
				throw new PaymentException(status.userMsg);
			}
		}
	}

	@Override
	public void handleResult(int requestCode, int resultCode,
			Intent data) {
		// Results with any other request code are ignored.
		if (requestCode == PayRequestCodes.pinRequest) {
			if (resultCode == PayResultCodes.success) {
				// The PIN is stored on the OrderInfo, where PinCodeTask reads it to build its
				// request.
				String pin = data.getStringExtra("PinCode");
				order.pinCode = pin;
				progressDialog.setMessage(context
						.getString(R.string.promptRequestingOrder));
				progressDialog.show();
				BackgroundTask.execute(new PinCodeTask(this));
			} else if (!reportFailure()) {
				DialogUtils.showLongToast(context,
						R.string.payment_error_io);
			}
		}
	}

	@Override
	public void pay(Context context, Object item) {
		this.context = context;
		order = (OrderInfo) item;
		progressDialog = new LoadingDialog(this.context);
		// payCallback must be set through setResultMatcher before pay is called, or this line
		// throws NullPointerException.
		payCallback.matches(1);
		// Request PIN
		PayMethodList.requestPin((Activity) context);
	}

	@Override
	public void setResultMatcher(ResultMatcher paymentMatcher) {
		payCallback = paymentMatcher;
	}
}
