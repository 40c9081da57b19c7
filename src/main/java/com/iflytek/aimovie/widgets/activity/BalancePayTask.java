/*
 * Sends one CouponBalanceRequest in doWork. onSuccess dismisses the dialog and handles four cases:
 * a parse failure, a refusal with the server's message, full payment, or part payment that reloads
 * the order.
 */
package com.iflytek.aimovie.widgets.activity;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.core.ActivityNavigator;
import com.iflytek.aimovie.service.domain.info.OrderInfo;
import com.iflytek.aimovie.service.domain.parser.PayCompletionResponse;
import com.iflytek.aimovie.service.domain.request.CouponBalanceRequest;
import com.iflytek.aimovie.service.remote.MovieApi;
import com.iflytek.aimovie.util.DialogUtils;
import com.iflytek.aimovie.util.TaskCallback;

/**
 * Pays the order with the chosen coupons, then the user's balance up to what is still to pay. Paid
 * in full goes to the success screen; otherwise the order is loaded again with its new amount still
 * to pay.
 */
final class BalancePayTask implements TaskCallback {
	final PayForFilmTicketActivity activity;
	PayCompletionResponse result;

	BalancePayTask(PayForFilmTicketActivity activity) {
		this.activity = activity;
	}

	@Override
	public void doWork() {
		// Balance used is the smaller of the balance and what coupons leave unpaid: need 60,
		// coupon cut 25, balance 50 gives min(50, 35) = 35; with balance 20 it gives 20.
		result = MovieApi.confirmCouponBalance(new CouponBalanceRequest(activity.getLoginNum(), activity.paramOrderIID,
				activity.mCouponAdapter.getSelectedCoupons(),
				Math.min(activity.mBalance, activity.getNeedPay() - activity.getCouponCut())));
	}

	@Override
	public void onError(Exception e) {
		e.printStackTrace();
		activity.dialog.dismiss();
		DialogUtils.showShortToast(activity, R.string.error_request_failed);
	}

	@Override
	public void onSuccess() {
		activity.dialog.dismiss();
		if (result.isParsed()) {
			DialogUtils.showShortToast(activity, R.string.error_fail_parse);
		} else if (!result.isSuccess()) {
			DialogUtils.showShortToast(activity, result.userMsg);
		} else if (result.isPayCompleted()) {
			// getOrderNeedPayInfo must return an OrderInfo here, or the cast throws
			// ClassCastException.
			ActivityNavigator.showOrderSuccess(activity, (OrderInfo) activity.getOrderNeedPayInfo());
		} else {
			activity.loadOrderDetail();
		}
	}
}
