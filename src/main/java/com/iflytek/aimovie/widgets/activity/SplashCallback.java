/*
 * Update-check callback for the splash screen: show and cancel both continue with the splash
 * action, while dismiss asks about the network with the update error message.
 */
package com.iflytek.aimovie.widgets.activity;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.core.UpdateCallback;

final class SplashCallback implements UpdateCallback {
	final SplashActivity activity;

	SplashCallback (SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void show() {
		activity.action();
	}

	@Override
	public final void cancel() {
		activity.action();
	}

	@Override
	public final void dismiss() {
		activity.confirmNet(R.string.m_splash_update_err, true);
	}
}
