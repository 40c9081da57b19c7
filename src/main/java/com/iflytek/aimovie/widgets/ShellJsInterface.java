/*
 * JavaScript bridge that lets page scripts hide or show the title bar, set the title, or close the
 * activity. Bridge calls arrive off the UI thread, so title and visibility changes are posted to
 * the activity's handler as runnables.
 */
package com.iflytek.aimovie.widgets;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.iflytek.aimovie.widgets.shell.imp.BaseShellImp;

final class ShellJsInterface extends BaseShellImp {
	
	final ShellActivity activity;

	ShellJsInterface(ShellActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}
	
	@Override
	@JavascriptInterface
	public final void setTitleHidden(int hidden) {
		activity.handler.post(new VisibilityRunnable(this, hidden));
	}

	@Override
	@JavascriptInterface
	public final void setTitle(String title) {
		activity.handler.post(new TitleRunnable(this, title));
	}
	
	@Override
	@JavascriptInterface
	public final void closeWin() {
		activity.finish();
	}

}
