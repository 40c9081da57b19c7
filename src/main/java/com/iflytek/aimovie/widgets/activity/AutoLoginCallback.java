/*
 * Background callback that asks the activity for the login mobile number, saves it with
 * UserPrefs.setLoginNum when one comes back, and ends every path, including errors, with
 * activity.success().
 */
package com.iflytek.aimovie.widgets.activity;

import com.iflytek.aimovie.core.UserPrefs;
import com.iflytek.aimovie.util.DialogUtils;
import com.iflytek.aimovie.util.TaskCallback;

/**
 * 自动登陆的回调函数
 *
 */
final class AutoLoginCallback implements TaskCallback {
	final AcceptUseActivity activity;
	String queriedMobile;

	AutoLoginCallback(AcceptUseActivity activity) {
		this.activity = activity;
		this.queriedMobile = "";
	}

	/**
	 * 查询登陆所用的手机号
	 */
	@Override
	public void doWork() throws InterruptedException {
		// Up to three queries, sleeping 2000 ms only before the first; the first non-empty result
		// stops the loop, while three empty results leave queriedMobile empty and onSuccess shows
		// the failure toast.
		for (int i = 0; i < 3; i++) {
			if (i == 0) {
				Thread.sleep(2000);
			}
			queriedMobile = activity.invokeQryMobile();
			if (!queriedMobile.equals("")) {
				break;
			}
		}
	}

	@Override
	public void onSuccess() {
		if (queriedMobile.equals("")) {
			DialogUtils.showLongToast(activity, "自动登录失败，您进入系统后再手动登录吧");
			activity.success();
		} else {
			UserPrefs prefs = UserPrefs.getInstance();
			prefs.setLoginNum(this.queriedMobile);

			activity.success();

		}

	}

	@Override
	public void onError(Exception e) {
		e.printStackTrace();
		activity.mHolder.changeToAcceptPanel();
		DialogUtils.showLongToast(activity, "自动登录失败，您进入系统后再手动登录吧");
		activity.success();
	}

}
