/*
 * Background task that fetches the lottery records in doWork and, when the reply succeeds,
 * replaces the activity's list contents and refreshes its adapter.
 */
package com.iflytek.aimovie.widgets.activity.account;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.service.domain.parser.LotteryListParser;
import com.iflytek.aimovie.service.remote.MovieApi;
import com.iflytek.aimovie.util.DialogUtils;
import com.iflytek.aimovie.util.TaskCallback;

/** Loads the user's lottery records (1630). */
final class LotteryLoadTask implements TaskCallback {
	final LotteryRecordActivity activity;
	private final String loginNum;
	private LotteryListParser result;

	LotteryLoadTask(LotteryRecordActivity activity) {
		this.activity = activity;
		loginNum = activity.getLoginNum();
	}

	@Override
	public void doWork() {
		result = MovieApi.queryLotteries(loginNum);
	}

	@Override
	public void onSuccess() {
		// A failed reply leaves the current list unchanged and only shows a toast.
		if (!result.isSuccess()) {
			DialogUtils.showShortToast(activity, R.string.network_error);
			return;
		}
		activity.mData.clear();
		// Records are added as the reply returns them, unconverted, for ActivityListAdapter to
		// display.
		activity.mData.addAll(result.getLotteries());
		activity.mAdapter.notifyDataSetChanged();
	}

	@Override
	public void onError(Exception e) {
		DialogUtils.showShortToast(activity, R.string.network_error);
	}
}
