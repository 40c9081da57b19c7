/*
 * Splash dialog button handler that resumes startup: with initFlag true it reruns init, otherwise
 * it continues with action.
 */
package com.iflytek.aimovie.widgets.activity;

import android.content.DialogInterface;

final class SplashDialogListener implements DialogInterface.OnClickListener {
	final SplashActivity activity;

	/**
	 * Boxed Boolean, so the unboxing in onClick needs it non-null.
	 */
	private final Boolean initFlag;

	SplashDialogListener (
			SplashActivity activity, Boolean initFlag) {
		this.activity = activity;
		this.initFlag = initFlag;
	}

	@Override
	public final void onClick(DialogInterface dialog, int i) {
		if (initFlag) {
			activity.init();
		} else {
			activity.action();
		}
	}
}
