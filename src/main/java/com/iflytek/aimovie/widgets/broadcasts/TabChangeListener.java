/*
 * Callback that MainActivityTabChangeBroadcast calls with a received non-negative tab index.
 */
package com.iflytek.aimovie.widgets.broadcasts;

public interface TabChangeListener {
	public void onTabChanged(int index);
}
