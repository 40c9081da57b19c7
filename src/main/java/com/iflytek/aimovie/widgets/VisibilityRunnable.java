/*
 * Posted runnable that shows the activity's title bar when the stored value is 1 and sets it to
 * GONE for any other value, such as 0.
 */
package com.iflytek.aimovie.widgets;

import android.view.View;

final class VisibilityRunnable implements Runnable {
	
	private final int visibility;
	final ShellJsInterface owner;
	
	VisibilityRunnable(ShellJsInterface shellJsInterface, int visibility) {
		owner = shellJsInterface;
		this.visibility = visibility;
	}

	@Override
	public final void run() {
		owner.activity.titleBar.setVisibility(visibility == 1 ? View.VISIBLE : View.GONE);
	}
}
