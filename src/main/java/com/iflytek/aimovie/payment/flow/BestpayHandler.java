package com.iflytek.aimovie.payment.flow;

import android.content.Context;
import android.content.Intent;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.core.ActivityNavigator;
import com.iflytek.aimovie.pay.channel.api.PayPlugin;
import com.iflytek.aimovie.pay.channel.api.ResultMatcher;
import com.iflytek.aimovie.service.domain.info.OrderInfo;
import com.iflytek.aimovie.util.BackgroundTask;
import com.iflytek.aimovie.util.DialogUtils;
import com.iflytek.aimovie.widgets.LoadingDialog;

/**
 * Payment driver for Mobile Bestpay. Note that we only manages the flow of the
 * payment, not the details.
 */
public final class BestpayHandler implements PayPlugin {
	private static int REQUEST_CODE = 1000;
	Context context;
	OrderInfo order;
	private ResultMatcher payCallback;
	LoadingDialog progressDialog;

	/** Reports the payment as failed; true when the pay time had already run out. */
	final boolean reportFailure() {
		return payCallback.matches(2);
	}

	@Override
	public void prepare() {
	}

	@Override
	public void handleResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == REQUEST_CODE) {
			switch (resultCode) {
			// If the Bestpay plugin returns success, then we go directly to
			// the final confirmation view.
			case -1:
				ActivityNavigator.showOrderSuccess(context, order);
				break;
			case 0:
			case 1:
				if (!reportFailure()) {
					DialogUtils.showLongToast(context,
							R.string.payment_error_io);
				}
				break;
			default:
				if (!reportFailure()) {
					DialogUtils.showLongToast(context,
							R.string.payment_error_io);
				}
			}
		}

	}

	@Override
	public void pay(Context context, Object item) {
		this.context = context;
		order = (OrderInfo) item;

		progressDialog = new LoadingDialog(this.context,
				true);
		payCallback.matches(1);
		progressDialog
				.setMessage(context.getString(R.string.promptRequestingOrder));
		progressDialog.show();
		// Make a call to the server to request an order
		BackgroundTask.execute(new BestpayOrderTask(this));
	}

	@Override
	public void setResultMatcher(ResultMatcher paymentMatcher) {
		payCallback = paymentMatcher;
	}
}
