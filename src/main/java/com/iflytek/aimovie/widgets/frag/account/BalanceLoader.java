/*
 * Runs the cash query for the signed-in number off the UI thread via BackgroundTask, then writes
 * the user balance into the fragment's balanceView through formatMoney. An unsuccessful response
 * leaves the text unchanged, and an exception is only printed.
 */
package com.iflytek.aimovie.widgets.frag.account;

import com.iflytek.aimovie.service.domain.parser.CouponListResponse;
import com.iflytek.aimovie.service.remote.MovieApi;
import com.iflytek.aimovie.util.CommonUtils;
import com.iflytek.aimovie.util.TaskCallback;

/**
 * Background load of the value shown in balanceView, formatted with formatMoney.
 */
final class BalanceLoader implements TaskCallback {
	CouponListResponse result;
	final AiAccountFragment me;

	BalanceLoader(AiAccountFragment page) {
		me = page;
		result = null;
	}

	@Override
	public void doWork() {
		result = MovieApi.queryCash(me.getLoginNum());
	}
	
	@Override
	public void onSuccess() {
		if(result.isSuccess()){
			me.balanceView.setText(CommonUtils.formatMoney(result.getUserBalance()));
		}
	}

	@Override
	public void onError(Exception e) {
		e.printStackTrace();
	}
}
