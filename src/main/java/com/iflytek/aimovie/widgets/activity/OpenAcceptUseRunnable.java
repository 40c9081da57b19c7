/*
 * Runnable for the splash screen that opens AcceptUseActivity with request code 0, so its result
 * returns to the splash screen's onActivityResult.
 */
package com.iflytek.aimovie.widgets.activity;

import android.content.Intent;

final class OpenAcceptUseRunnable implements Runnable {
	final SplashActivity activity;

	OpenAcceptUseRunnable (SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.startActivityForResult(new Intent(activity, AcceptUseActivity.class),
			0);
	}
}
