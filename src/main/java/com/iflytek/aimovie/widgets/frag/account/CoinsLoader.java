/*
 * Queries the signed-in user's movie coins off the UI thread with BackgroundTask, passing false
 * and 0 to queryMovieCoins. It then shows the returned balance in coinsView through formatPrice,
 * and exceptions are only printed.
 */
package com.iflytek.aimovie.widgets.frag.account;

import com.iflytek.aimovie.service.domain.parser.MovieCoinParser;
import com.iflytek.aimovie.service.remote.MovieApi;
import com.iflytek.aimovie.util.CommonUtils;
import com.iflytek.aimovie.util.TaskCallback;

final class CoinsLoader implements TaskCallback {
	MovieCoinParser result;
	final AiAccountFragment me;

	CoinsLoader(AiAccountFragment page) {
		me = page;
		result = null;
	}

	@Override
	public void doWork() {
		result = MovieApi.queryMovieCoins(me.getLoginNum(), false, 0);
	}
	
	@Override
	public void onSuccess() {
		// A failed response leaves the coins text unchanged.
		if(result.isSuccess()){
			me.coinsView.setText(CommonUtils.formatPrice(result.getBalance()));
		}
	}

	@Override
	public void onError(Exception e) {
		e.printStackTrace();
	}
}
