/*
 * Receives one reward invite by its id. On success, the old entry is removed from mData and the
 * invite the server returns is pushed through pushNewInviteInfo. Errors only dismiss the dialog
 * and show a toast, and mData is left unchanged.
 */
package com.iflytek.aimovie.widgets.activity;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.service.remote.MovieApi;
import com.iflytek.aimovie.service.domain.info.RewardInvite;
import com.iflytek.aimovie.service.domain.parser.RewardInviteResponse;
import com.iflytek.aimovie.util.DialogUtils;
import com.iflytek.aimovie.util.TaskCallback;

final class InviteRemoveTask implements TaskCallback {
	final InviteCategoryActivity activity;
	RewardInviteResponse result = null;
	private final RewardInvite info;

	InviteRemoveTask(InviteCategoryActivity activity, RewardInvite info) {
		this.activity = activity;
		this.info = info;
	}

	@Override
	public void doWork() {
		result = MovieApi
				.receiveRewardInvite(info.rewardInviteId);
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
			DialogUtils.showShortToast(activity,
					result.userMsg);
		} else {
			// remove matches by equals, so the swap relies on info being the same object as, or
			// equal to, an entry held in mData.
			activity.mData.remove(info);
			activity.pushNewInviteInfo(result.getRewardInvite());
		}
	}
}
