/*
 * Web chrome callbacks for the shell activity. Progress reaching 100 while the activity's loading
 * flag is false reports a finished load to its controller, and each received page title goes into
 * the title view.
 */
package com.iflytek.aimovie.widgets;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class ShellChromeClient extends WebChromeClient {
	
	final ShellActivity activity;
	
	ShellChromeClient(ShellActivity activity) {
		super();
		this.activity = activity;
	}

	/**
	 * 加载进度的回调
	 */
	@Override
	public final void onProgressChanged(WebView view, int newProgress) {
		if (newProgress >= 100 && !activity.loading) {
			activity.shellController.onLoadFinished();
		}
	}

	/**
	 * 当收到标题的时候,新标题的回调
	 */
	@Override
	public final void onReceivedTitle(WebView view, String title) {
		super.onReceivedTitle(view, title);
		activity.titleView.setText(title);  
	}
	
}
