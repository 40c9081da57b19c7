/*
 * Callback with no arguments, named for a reload; no code shown here calls it.
 */
package com.iflytek.aimovie.widgets.broadcasts;

public interface ReloadListener {
	public void onReload();
}
