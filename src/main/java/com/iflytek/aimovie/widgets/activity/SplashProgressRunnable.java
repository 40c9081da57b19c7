/*
 * Runnable that sets the splash screen's progress bar to the value given at construction.
 */
package com.iflytek.aimovie.widgets.activity;

final class SplashProgressRunnable implements Runnable {
	final SplashActivity activity;
	private final int progress;

	SplashProgressRunnable (
			SplashActivity activity, int progress) {
		this.activity = activity;
		this.progress = progress;
	}

	@Override
	public final void run() {
		activity.progress.setProgress(this.progress);
	}
}
