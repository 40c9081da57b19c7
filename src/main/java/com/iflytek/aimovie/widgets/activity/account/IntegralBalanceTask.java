/*
 * Background task for the integral screen. doWork runs the member-card sync and keeps whether it
 * worked, and onSuccess then shows either the balance or a network toast.
 */
package com.iflytek.aimovie.widgets.activity.account;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.core.ActivityNavigator;
import com.iflytek.aimovie.util.CommonUtils;
import com.iflytek.aimovie.util.DialogUtils;
import com.iflytek.aimovie.util.TaskCallback;

/** Syncs the integral balance (9106) into GlobalApp and shows it. */
final class IntegralBalanceTask implements TaskCallback {
	final IntegrlExchangeActivity activity;
	private final String loginNum;
	private boolean synced;

	IntegralBalanceTask(IntegrlExchangeActivity activity) {
		this.activity = activity;
		// Read when the task is built, so doWork uses only this copy.
		loginNum = activity.getLoginNum();
	}

	@Override
	public void doWork() {
		synced = ActivityNavigator.syncMemberCard(activity, loginNum);
	}

	@Override
	public void onSuccess() {
		if (synced) {
			// The balance comes from the app object after the sync, not from a reply held by this
			// task.
			activity.mBalance.setText(CommonUtils.formatPrice(activity.getGlobalApp().getIntegralBalance()));
		} else {
			DialogUtils.showShortToast(activity, R.string.network_error);
		}
	}

	@Override
	public void onError(Exception e) {
		DialogUtils.showShortToast(activity, R.string.network_error);
	}
}
