package com.unionpay;

import android.app.Activity;

/**
 * Stand-in for UnionPay's payment helper: it starts no payment and answers -1 (not started), so the
 * order stays unpaid.
 */
public final class UPPayAssistEx {
	public static int startPayByJAR(Activity activity, Class<?> payActivity, String spId, String sysProvider, String tn, String mode) {
		return -1;
	}
}
