package com.iflytek.aimovie.widgets.frag.account;

import com.iflytek.aimovie.widgets.broadcasts.OnBalanceChangeListener;

/**
 * Attached to BalanceChangeBroadcast; on each change it refreshes the coins view.
 */
final class BalanceChangeListener implements OnBalanceChangeListener {
	final AiAccountFragment me;

	BalanceChangeListener(AiAccountFragment ctx) {
		me = ctx;
	}

	@Override
	public final void onBalanceChanged() {
		me.refreshCoins();
	}
}
