package com.iflytek.aimovie.widgets.frag.account;

/**
 * Attached to MovieCoinChangeBroadcast; on each change it refreshes the coins view.
 */
final class MovieCoinChangeListener implements com.iflytek.aimovie.widgets.broadcasts.MovieCoinChangeListener {
	final AiAccountFragment me;

	MovieCoinChangeListener(AiAccountFragment ctx) {
		me = ctx;
	}

	@Override
	public final void onMovieCoinChanged() {
		me.refreshCoins();
	}
}
