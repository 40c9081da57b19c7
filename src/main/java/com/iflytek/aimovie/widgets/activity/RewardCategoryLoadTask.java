/*
 * Loads the reward invites of the current category for the stored login number, replaces mData
 * with them, and asks the activity to refresh through notifyDataChange. mDialog is dismissed on
 * every path before any toast. Exceptions and isParsed() replies show fixed error texts, and
 * failure replies show the server's userMsg while leaving mData as it was.
 */
package com.iflytek.aimovie.widgets.activity;

import java.util.ArrayList;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.core.UserPrefs;
import com.iflytek.aimovie.service.remote.MovieApi;
import com.iflytek.aimovie.service.domain.info.RewardInvite;
import com.iflytek.aimovie.service.domain.parser.RewardInviteListParser;
import com.iflytek.aimovie.util.DialogUtils;
import com.iflytek.aimovie.util.TaskCallback;

final class RewardCategoryLoadTask implements TaskCallback {
	final InviteCategoryActivity activity;
	RewardInviteListParser result = null;

	RewardCategoryLoadTask(InviteCategoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void doWork() {
		String loginNum = UserPrefs.getUserPrefs().loginNum;
		result = MovieApi.queryRewardInvites(loginNum, activity.mRewardCategoryInfo.categoryId);
	}

	@Override
	public void onError(Exception e) {
		e.printStackTrace();
		activity.mDialog.dismiss();
		DialogUtils.showShortToast(activity, R.string.server_return_error);
	}

	@Override
	public void onSuccess() {
		activity.mDialog.dismiss();
		if (result.isParsed()) {
			DialogUtils.showShortToast(activity, R.string.server_return_failed);
		} else {
			if (result.isFailure()) {
				DialogUtils.showShortToast(activity, result.userMsg);
			} else {
				ArrayList<RewardInvite> invites = result.getRewardInvites();
				// Clearing first makes each load a full replacement, so an empty reply leaves the
				// list empty rather than showing stale invites.
				activity.mData.clear();
				activity.mData.addAll(invites);
				activity.notifyDataChange();
			}
		}
	}
}
