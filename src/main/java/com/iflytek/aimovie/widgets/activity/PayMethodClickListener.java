/*
 * Click handler for a payment method button on the ticket payment screen. ClickThrottle drops fast
 * repeated clicks, and an order past its time goes to the timeout check instead of paying.
 */
package com.iflytek.aimovie.widgets.activity;

import android.view.View;

import com.iflytek.aimovie.pay.order.PayItem;
import com.iflytek.aimovie.payment.flow.PayMethodList;
import com.iflytek.aimovie.util.ClickThrottle;

final class PayMethodClickListener implements View.OnClickListener {
	final PayForFilmTicketActivity activity;

	PayMethodClickListener (PayForFilmTicketActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		if (!ClickThrottle.isFastClick()) {
			if (activity.isTimeout()) {
				activity.checkPayTimeout();
				return;
			}
			view.setEnabled(false);
			// The PayItem comes from the button's tag and is recorded both as the screen's method
			// and as the current one in PayMethodList before its plugin starts the payment.
			activity.mPayMethod = (PayItem) view.getTag();
			PayMethodList.setCurrent(activity.mPayMethod);
			activity.mPayMethod.plugin.pay(activity, activity.getOrderNeedPayInfo());
			view.setEnabled(true);
		}
	}
}
