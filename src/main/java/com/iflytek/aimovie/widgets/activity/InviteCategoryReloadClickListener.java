/*
 * Retries loading the reward categories on click by calling the activity's loadRewardCategory
 * again.
 */
package com.iflytek.aimovie.widgets.activity;

import android.view.View;

final class InviteCategoryReloadClickListener implements View.OnClickListener {
	final InviteCategoryPackageActivity activity;

	InviteCategoryReloadClickListener(InviteCategoryPackageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.loadRewardCategory();
	}
}
