/*
 * Each coupon selection change on the pay screen recomputes and shows the coupon cut through the
 * activity's showCouponCut.
 */
package com.iflytek.aimovie.widgets.activity;

import android.view.View;

/**
 * A coupon chosen or given back on the pay screen: shows what the choice now covers.
 */
final class CouponSelectionListener implements View.OnClickListener {
	final PayForFilmTicketActivity activity;

	CouponSelectionListener(PayForFilmTicketActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showCouponCut();
	}
}
