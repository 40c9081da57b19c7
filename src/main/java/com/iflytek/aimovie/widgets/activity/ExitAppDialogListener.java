/*
 * Dialog click handler for the splash screen that exits the whole app through ExitHelper.exit,
 * whichever button was pressed.
 */
package com.iflytek.aimovie.widgets.activity;

import android.content.DialogInterface;

import com.iflytek.aimovie.core.ExitHelper;

final class ExitAppDialogListener implements DialogInterface.OnClickListener {
	final SplashActivity activity;

	ExitAppDialogListener (SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int i) {
		ExitHelper.exit();
	}
}
