/*
 * Pop-up activity showing a web page in a WebView, with the URL passed by pop() under "data_key".
 * The constructor creates the chrome client, web client and script handler, each holding this
 * activity. onCreate inflates the layout, hides the title bar when the URL contains showTitle=0,
 * enables JavaScript and exposes the handler to pages as HANDLE. It then attaches the clients,
 * loads the URL and calls reset to start the reload button's loading state. The back key steps
 * through WebView history before closing.
 */
package com.iflytek.aimovie.widgets;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.widgets.activity.BasePopActivity;
import com.iflytek.aimovie.widgets.view.AnimatedButton;
import com.iflytek.aimovie.widgets.shell.interfaces.IShellScript;

public class ShellActivity extends BasePopActivity {
	WebView webView;
	TextView titleView;
	View titleBar;
	private String mUrl;

	Handler handler;

	AnimatedButton shellController;

	/**
	 * Cleared by reset and set by handleLoadError.
	 */
	boolean loading;

	public static void pop(Context context, String url) {
		Intent i = new Intent(context, ShellActivity.class);
		i.putExtra("data_key", url);
		context.startActivity(i);
	}

	/**
	 * Uses shellController, so it only works after onCreate has built it.
	 */
	final void reset() {
		loading = false;
		shellController.startLoading();
	}

	/** 页面加载出错：进度到 100 时不当作加载完成 */
	final void handleLoadError() {
		loading = true;
	}

	private WebChromeClient chromeClient;

	private WebViewClient webClient;

	private IShellScript scriptHandler;

	public ShellActivity() {
		chromeClient = new ShellChromeClient(this);
		webClient = new ShellWebViewClient(this);
		scriptHandler = new ShellJsInterface(this, this);
		
		mUrl = "";
		handler = new Handler();
		shellController = null;
		loading = false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.act_shell);
		// getExtras() returns null when the activity is started without extras; pop() always adds
		// one.
		mUrl = this.getIntent().getExtras().getString("data_key");

		titleBar = findViewById(R.id.act_shell_layout_title);
		titleView = (TextView) findViewById(R.id.act_shell_title_text);

		webView = (WebView) findViewById(R.id.act_shell_webView);

		if (mUrl.contains("showTitle=0")) {
			titleBar.setVisibility(View.GONE);
		}

		shellController = new AnimatedButton(this,
				this.findViewById(R.id.reload_button),
				new ReloadClickListener(this));

		webView.getSettings().setJavaScriptEnabled(true);// Support JS
		webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);

		webView.addJavascriptInterface(scriptHandler, "HANDLE");

		webView.setWebChromeClient(chromeClient);
		webView.setWebViewClient(webClient);

		webView.loadUrl(mUrl);

		// Runs after shellController exists and after loadUrl has been issued.
		this.reset();

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Keys other than back keep their default handling.
		if (keyCode != KeyEvent.KEYCODE_BACK) {
			return super.onKeyDown(keyCode, event);
		}
		// Back goes to the previous page while there is history, and closes the activity only at
		// the first page; either way the key is consumed.
		if (webView.canGoBack()) {
			webView.goBack();
		} else {
			finish();
		}
		return true;
	}

}
