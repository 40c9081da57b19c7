/*
 * Posted by startLoading to stop and restart the shared loading animation once the image is set.
 */
package com.iflytek.aimovie.widgets.view;

final class RestartAnimationTask implements Runnable {
	final AnimatedButton owner;
	
	RestartAnimationTask(AnimatedButton owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		owner.animation.stop();
		owner.animation.start();
	}
}
