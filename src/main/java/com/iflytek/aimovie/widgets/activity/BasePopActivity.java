package com.iflytek.aimovie.widgets.activity;

/** 弹出式页面的Activity基类 */
public class BasePopActivity extends BaseActivity {

	/** 会员状态 */
	public String getUserState() {
		return getGlobalApp().getUserState();
	}
}
