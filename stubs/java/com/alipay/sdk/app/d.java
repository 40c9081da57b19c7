package com.alipay.sdk.app;

import android.app.Activity;

/**
 * Stand-in for the Alipay SDK's pay task (obfuscated name d): no payment is made here, so it always
 * answers "cancelled" (6001), never "paid" (9000).
 */
public final class d {
	public d(Activity activity) {
	}

	public final String a(String orderInfo) {
		return "resultStatus={6001};memo={Alipay stand-in: not paid};result={}";
	}
}
