/*
 * Handles a click on an invite row whose tag must be a RewardInvite. An invite already received
 * opens InviteDetailActivity, and any other invite starts the receive flow through
 * invokeReceiveInvite.
 */
package com.iflytek.aimovie.widgets.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.iflytek.aimovie.service.domain.info.RewardInvite;

final class InviteCategoryItemClickListener implements View.OnClickListener {
	final InviteCategoryActivity activity;

	InviteCategoryItemClickListener(InviteCategoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		RewardInvite invite = (RewardInvite) v.getTag();
		// 已领取的邀请打开详情，否则去领取
		if (invite.isReceived()) {
			Intent intent = new Intent(activity, InviteDetailActivity.class);
			// The category's extra is copied onto the invite before it is serialized, so the
			// detail screen gets it inside the same "data" object.
			invite.extra = activity.mRewardCategoryInfo.extra;
			Bundle bundle = new Bundle();
			bundle.putSerializable("data", invite);
			intent.putExtras(bundle);
			activity.startActivity(intent);
		} else {
			activity.invokeReceiveInvite(invite);
		}
	}
}
