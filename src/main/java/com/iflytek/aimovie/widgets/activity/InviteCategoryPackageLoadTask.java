/*
 * Fetches the reward categories for the stored login number and shows them through mData and
 * mAdapter, then reports the item count to mAiLoadingMgr. Every failure path calls onLoadFailed
 * and shows a toast: an exception or an isParsed() reply gets a fixed error text, and a failure
 * reply gets the server's userMsg.
 */
package com.iflytek.aimovie.widgets.activity;

import java.util.ArrayList;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.core.UserPrefs;
import com.iflytek.aimovie.service.remote.MovieApi;
import com.iflytek.aimovie.service.domain.info.PayInfo;
import com.iflytek.aimovie.service.domain.parser.RewardCategoryListParser;
import com.iflytek.aimovie.util.DialogUtils;
import com.iflytek.aimovie.util.TaskCallback;

final class InviteCategoryPackageLoadTask implements TaskCallback {
	final InviteCategoryPackageActivity activity;
	RewardCategoryListParser result = null;

	InviteCategoryPackageLoadTask(InviteCategoryPackageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void doWork() {
		result = MovieApi
				.queryRewardCategories(UserPrefs
						.getUserPrefs().loginNum);
	}

	@Override
	public void onError(Exception e) {
		activity.mAiLoadingMgr.onLoadFailed();
		e.printStackTrace();
		DialogUtils.showShortToast(activity, R.string.server_return_error);
	}

	@Override
	public void onSuccess() {
		if (result.isParsed()) {
			activity.mAiLoadingMgr.onLoadFailed();
			DialogUtils
					.showShortToast(activity, R.string.server_return_failed);
		} else {
			if (result.isFailure()) {
				activity.mAiLoadingMgr.onLoadFailed();
				DialogUtils.showShortToast(activity, result.userMsg);
			} else {
				ArrayList<PayInfo> categorys = result
						.getRewardCategories();
				// Clearing first makes a reload replace the old categories instead of appending to
				// them. An empty reply therefore leaves an empty grid, and onLoadFinished receives
				// 0.
				activity.mData.clear();
				activity.mData.addAll(categorys);
				activity.mAdapter.notifyDataSetChanged();
				activity.mAiLoadingMgr.onLoadFinished(activity.mData.size());
			}
		}
	}
}
