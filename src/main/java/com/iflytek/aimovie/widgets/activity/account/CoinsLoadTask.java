/*
 * Background task for the coin center. doWork fetches the coin data into result, and onSuccess
 * copies the balance and each record into the activity's label and row list.
 */
package com.iflytek.aimovie.widgets.activity.account;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.service.domain.info.MovieCoinRecord;
import com.iflytek.aimovie.service.domain.parser.MovieCoinParser;
import com.iflytek.aimovie.service.remote.MovieApi;
import com.iflytek.aimovie.util.CommonUtils;
import com.iflytek.aimovie.util.DialogUtils;
import com.iflytek.aimovie.util.TaskCallback;

import java.util.HashMap;
import java.util.Map;

/** Loads the coin balance and its latest records (9401). */
final class CoinsLoadTask implements TaskCallback {
	final CoinsCenterActivity activity;
	private final String loginNum;
	private MovieCoinParser result;

	CoinsLoadTask(CoinsCenterActivity activity) {
		this.activity = activity;
		// The login number is read when the task is built, so doWork does not touch the activity.
		loginNum = activity.getLoginNum();
	}

	@Override
	public void doWork() {
		result = MovieApi.queryMovieCoins(loginNum, true, 50);
	}

	@Override
	public void onSuccess() {
		// A reply that is not a success keeps the old balance and rows and only shows the network
		// toast.
		if (!result.isSuccess()) {
			DialogUtils.showShortToast(activity, R.string.network_error);
			return;
		}
		activity.mBalance.setText(CommonUtils.formatPrice(result.getBalance()));
		// Cleared first so that a reload replaces the rows instead of adding to them.
		activity.mData.clear();
		for (Object o : result.getMovieCoinRecords()) {
			// Records arrive untyped and are cast one at a time; each becomes a map with the three
			// keys the adapter reads.
			MovieCoinRecord record = (MovieCoinRecord) o;
			Map<String, String> row = new HashMap<String, String>();
			row.put("date", record.getDate());
			row.put("desc", record.getSummary());
			row.put("amount", record.getTradeAmount());
			activity.mData.add(row);
		}
		activity.mAdapter.notifyDataSetChanged();
	}

	@Override
	public void onError(Exception e) {
		DialogUtils.showShortToast(activity, R.string.network_error);
	}
}
