/*
 * Startup runs as a chain: onCreate shows step 1 and posts OpenAcceptUseRunnable, whose answer
 * returns to onActivityResult; acceptance calls init, which checks for updates with a
 * SplashCallback, and action starts SplashLoadCallback through BackgroundTask. confirmNet offers
 * retry or exit and passes reinit on to the retry listener. tipProcess moves progress updates onto
 * the UI thread for callers on other threads.
 */
package com.iflytek.aimovie.widgets.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.baidu.android.pushservice.PushConstants;
import com.baidu.android.pushservice.PushManager;
import com.iflytek.aimovie.R;
import com.iflytek.aimovie.core.SessionState;
import com.iflytek.aimovie.core.UpdateDialog;
import com.iflytek.aimovie.util.BackgroundTask;

/**
 * 启动页：同意使用条款，检查更新，加载城市和当前用户，然后进入主页或城市选择
 */
public class SplashActivity extends BaseActivity {
	/**
	 * Assigned in onCreate before it is used to post the first step.
	 */
	ProgressBar progress = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.m_splash_layout);
		progress = (ProgressBar) findViewById(R.id.progress_loading);
		// 绑定百度推送：绑定结果由 PushReceiver.onBind 保存并提交
		PushManager.startWork(getApplicationContext(), PushConstants.LOGIN_TYPE_API_KEY, "YOUR_PUSH_API_KEY");
		((TextView) findViewById(R.id.version)).setText("V" + SessionState.getInstance().versionName);
		tipProcess(1);
		// Posting to the view queues the runnable instead of running it now, so it runs after
		// onCreate returns.
		progress.post(new OpenAcceptUseRunnable(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// AcceptUseActivity answers RESULT_OK when the terms are accepted; otherwise the app ends.
		if (resultCode == RESULT_OK) {
			init();
		} else {
			finish();
		}
	}

	final void init() {
		new UpdateDialog(this, new SplashCallback(this)).checkUpdate();
	}

	final void action() {
		BackgroundTask.execute(new SplashLoadCallback(this));
	}

	final void confirmNet(int msgResId, boolean reinit) {
		new AlertDialog.Builder(this).setMessage(msgResId)
				.setPositiveButton(R.string.m_btn_retry, new SplashDialogListener(this, reinit))
				.setNegativeButton(R.string.m_btn_exit, new ExitAppDialogListener(this))
				.setOnKeyListener(new SplashKeyListener(this)).show();
	}

	final void tipProcess(int step) {
		// runOnUiThread lets background callbacks report a step; when already on the UI thread it
		// runs at once.
		runOnUiThread(new SplashProgressRunnable(this, step));
	}
}
