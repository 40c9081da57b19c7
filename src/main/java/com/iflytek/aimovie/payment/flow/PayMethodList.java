/*
 * Builds the list of payment options the client offers, once per instance, pairing each label with
 * the PayPlugin that carries out that method.
 */
package com.iflytek.aimovie.payment.flow;

import android.content.Context;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.pay.PayHelper;
import com.iflytek.aimovie.pay.channel.api.PayPlugin;
import com.iflytek.aimovie.pay.order.PayItem;

import java.util.ArrayList;

/**
 * Lists payment methods available in the client.
 */
public final class PayMethodList extends PayHelper {
	public final void buildPayMethods(Context context, Boolean showChargeCard, Boolean useChargeCardDiscount) {
		// The list is built only on the first call; later calls leave it unchanged even if the
		// flags differ.
		if (items == null) {
			items = new ArrayList<PayItem>();
			// Both Boolean arguments are unboxed, so passing null for either throws
			// NullPointerException.
			if (useChargeCardDiscount) {
				PayPlugin pinCodePay = new PinCodePayHandler();
				items.add(new PayItem(context.getString(R.string.paymethod_pincode), pinCodePay));
			}

			PayPlugin bestpay = new BestpayHandler();
			items.add(new PayItem(context.getString(R.string.paymethod_bestpay), bestpay));

			// With showChargeCard true and useChargeCardDiscount false, the list is Bestpay,
			// Alipay, UnionPay; with both true it is PIN code, Bestpay, charge card, Alipay,
			// UnionPay.
			if (showChargeCard && useChargeCardDiscount) {
				PayPlugin chargeCardPay = new PinCodeRechargeHandler();
				items.add(new PayItem(context.getString(R.string.paymethod_chargecard), chargeCardPay,
						R.drawable.selector_icn_paymethod_chargecard));
			}

			PayPlugin alipay = new AlipayHandler();
			items.add(new PayItem(context.getString(R.string.paymethod_alipay), alipay,
					R.drawable.selector_icn_paymethod_alipay));

			PayPlugin unionpay = new UnionPayHandler();
			items.add(new PayItem(context.getString(R.string.paymethod_unionpay), unionpay,
					R.drawable.selector_icn_paymethod_unionpay));
		}
	}
}
