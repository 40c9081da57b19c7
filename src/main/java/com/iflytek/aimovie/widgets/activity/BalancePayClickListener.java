/*
 * Queues the balance payment only when at least one coupon is selected or the balance is positive,
 * showing the loading dialog before the task starts.
 */
package com.iflytek.aimovie.widgets.activity;

import android.view.View;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.util.BackgroundTask;
import com.iflytek.aimovie.util.DialogUtils;

/**
 * Pays what the chosen coupons and the balance cover of the order (1605); with neither, asks for a
 * coupon.
 */
final class BalancePayClickListener implements View.OnClickListener {
	final PayForFilmTicketActivity activity;

	BalancePayClickListener(PayForFilmTicketActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.mCouponAdapter.getSelectedCoupons().isEmpty() && activity.mBalance <= 0) {
			DialogUtils.showShortToast(activity, R.string.m_pay_choose_coupon);
			return;
		}
		activity.dialog.show();
		BackgroundTask.execute(new BalancePayTask(activity));
	}
}
