package com.iflytek.aimovie.widgets.frag.account;

import com.iflytek.aimovie.widgets.broadcasts.OnMovieCoinChangeListener;

/**
 * Attached to MovieCoinChangeBroadcast; on each change it refreshes the balance view.
 */
final class MovieCoinChangeListener implements OnMovieCoinChangeListener {
	final AiAccountFragment me;

	MovieCoinChangeListener(AiAccountFragment ctx) {
		me = ctx;
	}

	@Override
	public final void onMovieCoinChanged() {
		me.refreshBalance();
	}
}
