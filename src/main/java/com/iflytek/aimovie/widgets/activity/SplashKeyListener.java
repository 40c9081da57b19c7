/*
 * Key handler for splash dialogs: Back exits the app, and because onKey always returns true, every
 * key event is consumed.
 */
package com.iflytek.aimovie.widgets.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.iflytek.aimovie.core.ExitHelper;

final class SplashKeyListener implements DialogInterface.OnKeyListener {
	final SplashActivity activity;

	SplashKeyListener (SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent keyEvent) {
		// Checking ACTION_DOWN keeps exit from running twice for one press.
		if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
			ExitHelper.exit();
		}
		return true;
	}
}
