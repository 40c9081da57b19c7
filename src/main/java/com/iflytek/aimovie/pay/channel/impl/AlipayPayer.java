/*
 * Allows one payment at a time. pay records the activity, binds the IAlixPay service when payTask
 * is unset, and then starts an AlipayPayTask thread. lock, payTask, paying, activity and
 * connection are package-visible so the task and AlipayServiceConnection can share them.
 */
package com.iflytek.aimovie.pay.channel.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;

import com.alipay.android.app.IAlixPay;
import com.alipay.android.app.IRemoteServiceCallback;

public final class AlipayPayer {

	static String TAG = "MobileSecurePayer";

	Integer lock;

	com.alipay.sdk.app.d payTask;

	boolean paying;

	Activity activity;

	ServiceConnection connection;

	private IRemoteServiceCallback callback;

	public AlipayPayer() {
		lock = Integer.valueOf(0);
		payTask = null;
		paying = false;
		activity = null;
		connection = new AlipayServiceConnection(this);
		callback = new AlipayCallback(this);
	}

	public final boolean pay(String info, Handler handler,
			Activity activity) {
		boolean started = true;
		// Returns false without starting anything while a payment is already in progress.
		if (this.paying) {
			started = false;
		} else {
			this.paying = true;
			this.activity = activity;
			if (payTask == null)

				this.activity
						.getApplicationContext()
						.bindService(
								new Intent(IAlixPay.class.getName()),
								connection,
								Context.BIND_AUTO_CREATE);
			new Thread(new AlipayPayTask(this, info, handler)).start();
		}
		return started;
	}
}
