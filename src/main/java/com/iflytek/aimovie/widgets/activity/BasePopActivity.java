/*
 * Pushes itself onto ActivityNavigator after the base onCreate and pops itself before the base
 * onDestroy, so it stays registered for its whole life; getUserState reads GlobalApp.
 */
package com.iflytek.aimovie.widgets.activity;

import android.os.Bundle;

import com.iflytek.aimovie.core.ActivityNavigator;

/** 弹出式页面的Activity基类：登记在ActivityNavigator中，finishAllActivities时一起关闭 */
public class BasePopActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityNavigator.pushActivity(this);
	}

	@Override
	protected void onDestroy() {
		ActivityNavigator.popActivity(this);
		super.onDestroy();
	}

	/** 会员状态 */
	public String getUserState() {
		return getGlobalApp().getUserState();
	}
}
