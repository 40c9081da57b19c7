/*
 * Contract for a pay channel: prepare may throw PaymentException, pay starts with a context and
 * parameters, and handleResult receives activity results.
 */
package com.iflytek.aimovie.pay.channel.api;

import android.content.Context;
import android.content.Intent;

import com.iflytek.aimovie.exception.PaymentException;

public abstract interface PayPlugin {

	public abstract void prepare() throws PaymentException;

	public abstract void pay(Context context, Object params);

	public abstract void setResultMatcher(ResultMatcher matcher);

	public abstract void handleResult(int requestCode, int resultCode,
			Intent data);
}
