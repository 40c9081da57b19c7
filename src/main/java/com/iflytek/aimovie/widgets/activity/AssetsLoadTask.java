/*
 * Reads the login number when built, calls MovieApi.queryCash in doWork, then applies the result
 * in onSuccess or onError. Both of those dismiss the activity's loading dialog first.
 */
package com.iflytek.aimovie.widgets.activity;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.service.domain.parser.CouponListResponse;
import com.iflytek.aimovie.service.remote.MovieApi;
import com.iflytek.aimovie.util.DialogUtils;
import com.iflytek.aimovie.util.TaskCallback;

/** Loads the user's coupons (1604) into the assets list. */
final class AssetsLoadTask implements TaskCallback {
	final AssetsListActivity activity;
	private final String loginNum;
	private CouponListResponse result;

	AssetsLoadTask(AssetsListActivity activity) {
		this.activity = activity;
		// Taken at construction, so doWork uses the login that was current when the load was asked
		// for.
		loginNum = activity.getLoginNum();
	}

	@Override
	public void doWork() {
		result = MovieApi.queryCash(loginNum);
	}

	@Override
	public void onSuccess() {
		activity.mDialog.dismiss();
		if (result.isSuccess()) {
			activity.mData.clear();
			activity.mData.addAll(result.getCoupons());
			activity.mAdapter.notifyDataSetChanged();
		} else {
			// The server's userMsg is shown only when isParsed() is false; otherwise the generic
			// network error text.
			DialogUtils.showShortToast(activity, result.isParsed() ? activity.getString(R.string.network_error) : result.userMsg);
		}
	}

	@Override
	public void onError(Exception e) {
		activity.mDialog.dismiss();
		DialogUtils.showShortToast(activity, R.string.network_error);
	}
}
