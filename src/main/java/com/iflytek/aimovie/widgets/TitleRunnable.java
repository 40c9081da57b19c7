/*
 * Runnable posted to the activity's handler that writes the stored text into the title view on the
 * handler's thread.
 */
package com.iflytek.aimovie.widgets;

final class TitleRunnable implements Runnable {
	
	private final String text;
	final ShellJsInterface owner;
	
	TitleRunnable(ShellJsInterface shellJsInterface, String text) {
		owner = shellJsInterface;
		this.text = text;
	}

	@Override
	public final void run() {
		owner.activity.titleView.setText(text);
	}
}
