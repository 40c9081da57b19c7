/*
 * Callback that a BalanceChangeBroadcast calls when a balance-change broadcast arrives.
 */
package com.iflytek.aimovie.widgets.broadcasts;

public interface BalanceChangeListener {
	public void onBalanceChanged();
}
