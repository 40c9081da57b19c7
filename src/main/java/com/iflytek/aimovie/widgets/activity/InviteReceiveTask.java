/*
 * Validates the given reward code against the current category for the stored login number. When
 * the server accepts it, the returned invite is handed to the activity through pushNewInviteInfo.
 * mDialog is dismissed first on every outcome. Exceptions and isParsed() replies show fixed error
 * texts, and failure replies show the server's userMsg.
 */
package com.iflytek.aimovie.widgets.activity;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.core.UserPrefs;
import com.iflytek.aimovie.service.remote.MovieApi;
import com.iflytek.aimovie.service.domain.parser.RewardInviteAltResponse;
import com.iflytek.aimovie.util.DialogUtils;
import com.iflytek.aimovie.util.TaskCallback;

final class InviteReceiveTask implements TaskCallback {
	final InviteCategoryActivity activity;
	RewardInviteAltResponse result = null;
	private final String code;

	InviteReceiveTask(InviteCategoryActivity activity, String code) {
		this.activity = activity;
		this.code = code;
	}

	@Override
	public void doWork() {
		String loginNum = UserPrefs.getUserPrefs().loginNum;
		result = MovieApi.validateRewardCode(loginNum, code,
				activity.mRewardCategoryInfo.categoryId);
	}

	@Override
	public void onError(Exception e) {
		activity.mDialog.dismiss();
		e.printStackTrace();
		DialogUtils.showShortToast(activity, R.string.server_return_error);
	}

	@Override
	public void onSuccess() {
		activity.mDialog.dismiss();
		if (result.isParsed()) {
			DialogUtils.showShortToast(activity, R.string.server_return_failed);
		} else if (result.isFailure()) {
			DialogUtils.showShortToast(activity, result.userMsg);
		} else {
			activity.pushNewInviteInfo(result.getRewardInvite());
		}

	}
}
