/*
 * Callback that a MovieCoinChangeBroadcast calls when a coin-change broadcast arrives.
 */
package com.iflytek.aimovie.widgets.broadcasts;

public interface MovieCoinChangeListener {
	public void onMovieCoinChanged();
}
