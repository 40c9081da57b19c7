/*
 * Consumes Back key events on a dialog and lets every other key through.
 */
package com.iflytek.aimovie.widgets;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class BackKeyListener implements DialogInterface.OnKeyListener {

	final LoadingDialog dialog;
	
	BackKeyListener(LoadingDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		// Returning true marks the event handled, for both the press and the release.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}
		return false;
	}

}
