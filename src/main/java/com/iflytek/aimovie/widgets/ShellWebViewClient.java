package com.iflytek.aimovie.widgets;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class ShellWebViewClient extends WebViewClient {

	final ShellActivity activity;
	
	ShellWebViewClient(ShellActivity activity) {
		super();
		this.activity = activity;
	}

	/**
	 * 当进入一个新的URL页面的时候的回调
	 * 
	 * @param view WebView页面组件
	 * @param url String页面的或者URL
	 * @param favicon Bitmap
	 */
	@Override
	public final void onPageStarted(WebView view, String url, Bitmap favicon) {
		// Runs for every page start, reloads included, so per-page activity state starts fresh.
		activity.reset();
	}
	
	/**
	 * HTML访问出错的回调
	 * @param view WebView页面组件
	 * @param errorCode 错误码
	 * @param description 描述
	 * @param url 访问的URL信息
	 */
	@Override
	public final void onReceivedError(WebView view, int errorCode, String description,
			String url) {
		// Stops loading first, then updates the activity, then notifies the controller.
		view.stopLoading();
		activity.handleLoadError();
		activity.shellController.onLoadFailed();
	}	
}
