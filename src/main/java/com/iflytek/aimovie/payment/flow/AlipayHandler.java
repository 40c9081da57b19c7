/*
 * Starts an Alipay payment for an order. pay stores the context and OrderInfo, opens a loading
 * dialog and, when Alipay is installed, launches AlipayQueryTask in the background. The
 * package-visible fields are shared state that AlipayQueryTask, AlipayResultHandler and
 * AlipayCheckTask read through their owner reference. setResultMatcher must run before pay,
 * because pay calls payCallback.matches(1).
 */
package com.iflytek.aimovie.payment.flow;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.pay.channel.api.PayPlugin;
import com.iflytek.aimovie.pay.channel.api.ResultMatcher;
import com.iflytek.aimovie.pay.channel.impl.AlipayEnv;
import com.iflytek.aimovie.service.domain.info.OrderInfo;
import com.iflytek.aimovie.util.BackgroundTask;
import com.iflytek.aimovie.widgets.LoadingDialog;

/**
 * Payment driver for Alipay
 */
public final class AlipayHandler implements PayPlugin {
	Context context;
	OrderInfo order;
	LoadingDialog progressDialog;
	ResultMatcher payCallback;

	public AlipayHandler() {
		// Created once per instance and later passed to AlipayPayer.pay, so one
		// AlipayResultHandler serves every payment made through this handler.
		handler = new AlipayResultHandler(this);
	}

	Handler handler;

	@Override
	public void prepare() {

	}

	@Override
	public void handleResult(int requestCode, int resultCode, Intent data) {

	}

	@Override
	public void pay(Context context, Object item) {
		this.context = context;
		order = (OrderInfo) item;

		// Create a progress dialog
		progressDialog = new LoadingDialog(this.context);

		// Check if Alipay is available or not.
		AlipayEnv env = new AlipayEnv(this.context);
		// When Alipay is not installed, nothing more happens: the matcher is not called and the
		// dialog is never shown.
		if (env.checkInstalled()) {
			try {
				payCallback.matches(1);
				progressDialog.setMessage(this.context.getString(R.string.promptRequestingAlipayOrder));
				progressDialog.show();
				// Start a task to request order
				BackgroundTask.execute(new AlipayQueryTask(this));
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	@Override
	public void setResultMatcher(ResultMatcher paymentMatcher) {
		payCallback = paymentMatcher;
	}
}
