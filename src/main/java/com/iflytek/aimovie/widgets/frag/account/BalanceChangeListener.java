package com.iflytek.aimovie.widgets.frag.account;

/**
 * Attached to BalanceChangeBroadcast; on each change it refreshes the balance view.
 */
final class BalanceChangeListener implements com.iflytek.aimovie.widgets.broadcasts.BalanceChangeListener {
	final AiAccountFragment me;

	BalanceChangeListener(AiAccountFragment ctx) {
		me = ctx;
	}

	@Override
	public final void onBalanceChanged() {
		me.refreshBalance();
	}
}
