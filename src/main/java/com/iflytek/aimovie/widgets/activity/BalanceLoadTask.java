/*
 * In doWork, queries the balance and usable coupons for the amount to pay, the record's seqNo and
 * its ticket count. onSuccess then writes the balance text, refills the coupon list in place,
 * shows the coupon cut, and enables the balance view only with a positive balance or at least one
 * coupon. Errors are only printed.
 */
package com.iflytek.aimovie.widgets.activity;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.service.domain.parser.CouponListResponse;
import com.iflytek.aimovie.service.remote.MovieApi;
import com.iflytek.aimovie.util.TaskCallback;

/**
 * Loads the user's balance and coupons that can pay the ticket order (1604).
 */
final class BalanceLoadTask implements TaskCallback {
	final PayForFilmTicketActivity activity;
	CouponListResponse result;

	BalanceLoadTask(PayForFilmTicketActivity activity) {
		this.activity = activity;
	}

	@Override
	public void doWork() {
		result = MovieApi.queryCashForOrder(activity.getLoginNum(), activity.getNeedPay(), activity.mRecord.seqNo,
				activity.mRecord.getTicketCount());
	}

	@Override
	public void onError(Exception e) {
		e.printStackTrace();
	}

	@Override
	public void onSuccess() {
		// Results apply only when isParsed() is false and isSuccess() is true; otherwise the
		// screen keeps what it showed.
		if (!result.isParsed() && result.isSuccess()) {
			activity.mBalance = result.getUserBalance();
			activity.mBalanceView.setText(activity.getString(R.string.m_pay_balance_format, activity.mBalance));
			activity.mCoupons.clear();
			activity.mCoupons.addAll(result.getCoupons());
			activity.mCouponAdapter.notifyDataSetChanged();
			activity.showCouponCut();
			activity.mBalanceView.setEnabled(activity.mBalance > 0 || !activity.mCoupons.isEmpty());
		}
	}
}
