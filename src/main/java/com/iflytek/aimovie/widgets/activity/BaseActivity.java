/*
 * Base for the app's activities: on creation it fetches the GlobalApp instance for the application
 * context, and it reads the login number from UserPrefs.
 */
package com.iflytek.aimovie.widgets.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.iflytek.aimovie.core.GlobalApp;
import com.iflytek.aimovie.core.UserPrefs;

/** Activity基类 */
public class BaseActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getGlobalApp();
	}

	public GlobalApp getGlobalApp() {
		return GlobalApp.getInstance(getApplicationContext());
	}

	/** 登录手机号，未登录时为"" */
	public String getLoginNum() {
		return UserPrefs.getInstance().loginNum;
	}
}
