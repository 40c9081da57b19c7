/*
 * When the user confirms the dialog, shows a long toast asking them to choose a cinema, broadcasts
 * a switch of the main screen to tab index 2, and then asks ActivityNavigator to finish all
 * activities.
 */
package com.iflytek.aimovie.widgets.activity;

import android.content.DialogInterface;

import com.iflytek.aimovie.core.ActivityNavigator;
import com.iflytek.aimovie.util.DialogUtils;
import com.iflytek.aimovie.widgets.broadcasts.MainActivityTabChangeBroadcast;

final class ActDetailDialogClickListener implements
		DialogInterface.OnClickListener {
	final ActDetailActivity activity;

	ActDetailDialogClickListener(ActDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		/*
		 * 提示用户选择影院，并切换主界面的标签页
		 */
		DialogUtils.showLongToast(activity, "请选择影院，开始购票享优惠吧");
		MainActivityTabChangeBroadcast.sendTabChange(activity, 2);
		ActivityNavigator.finishAllActivities();
	}
}
