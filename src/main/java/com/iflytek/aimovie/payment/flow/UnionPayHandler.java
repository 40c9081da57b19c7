/*
 * Runs a UnionPay payment. pay opens a loading dialog and starts UnionPayTask, which fetches a
 * transaction number and launches the UnionPay activity. handleResult later reads that activity's
 * pay_result extra and either opens the order success screen or reports failure. The fields are
 * shared with UnionPayTask through its owner reference.
 */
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
 * Payment driver for Union pay card
 */
public final class UnionPayHandler implements PayPlugin {
	Context context;
	private ResultMatcher payCallback;
	OrderInfo order;
	LoadingDialog progressDialog;
	private final String paymentType = "01";

	/** Reports the payment as failed; true when the pay time had already run out. */
	final boolean reportFailure() {
		return payCallback.matches(2);
	}

	@Override
	public void prepare() {

	}

	// 需要处理返回的结果在这里处理
	@Override
	public void handleResult(int requestCode, int resultCode, Intent data) {
		// A null Intent is ignored, and nothing is reported to the matcher.
		if (data == null) {
			return;
		}
		// The request code is not checked, so any activity result that carries data is interpreted
		// here.
		String payResult = data.getExtras().getString("pay_result");
		// Matching ignores case, and a value other than success, fail or cancel does nothing.
		if (payResult.equalsIgnoreCase("success")) {
			ActivityNavigator.showOrderSuccess(context, order);
		} else if (payResult.equalsIgnoreCase("fail")) {
			DialogUtils.showLongToast(context, "");
			reportFailure();
		} else if (payResult.equalsIgnoreCase("cancel")) {
			// A cancel shows a cancellation message and is still reported as a failure.
			DialogUtils.showLongToast(context, "用户取消了支付");
			reportFailure();
		}
	}

	@Override
	public void pay(Context context, Object item) {
		this.context = context;
		order = (OrderInfo) item;
		progressDialog = new LoadingDialog(this.context);
		// Exceptions from the matcher, the dialog or the task start are printed and swallowed, so
		// pay still returns normally.
		try {
			payCallback.matches(1);
			progressDialog.setMessage(context
					.getString(R.string.promptRequestingOrder));
			progressDialog.show();
			BackgroundTask.execute(new UnionPayTask(this));
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	@Override
	public void setResultMatcher(ResultMatcher paymentMatcher) {
		payCallback = paymentMatcher;
	}
}
