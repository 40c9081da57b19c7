/*
 * Builds the list of payment choices, each pairing a label with its plugin, once per instance.
 */
package com.iflytek.aimovie.pay.channel;

import android.content.Context;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.pay.PayHelper;
import com.iflytek.aimovie.pay.order.PayItem;

import java.util.ArrayList;

public final class PaymentMethodList extends PayHelper {
	public final void buildMethods(Context context, Boolean showPinCode) {
		// items is built only on the first call. Later calls leave it unchanged, so a different
		// showPinCode value has no effect then.
		if (items == null) {
			items = new ArrayList<PayItem>();
			// showPinCode is unboxed here, so a null value throws NullPointerException. The order
			// is: optional pin code, then Bestpay, Alipay and UnionPay. Only the last two get a
			// logo.
			if (showPinCode) {
				PinCodePayment pinCodePayment = new PinCodePayment();
				items.add(new PayItem(context.getString(R.string.paying_pincode), pinCodePayment));
			}
			BestpayPayment bestpayPayment = new BestpayPayment();
			items.add(new PayItem(context.getString(R.string.paying_bestpay), bestpayPayment));
			AlipayPayment alipayPayment = new AlipayPayment();
			items.add(new PayItem(context.getString(R.string.paying_alipay), alipayPayment, R.drawable.logo_alipay));
			UnionPayPayment unionPayPayment = new UnionPayPayment();
			items.add(new PayItem(context.getString(R.string.paying_unionpay), unionPayPayment, R.drawable.logo_unionpay));
		}
	}
}
