/*
 * On click, opens text sharing through ActivityNavigator, using the app's share subject string as
 * the subject and the activity's mShareContent as the text.
 */
package com.iflytek.aimovie.widgets.activity;

import android.view.View;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.core.ActivityNavigator;

final class InviteDetailShareClickListener implements View.OnClickListener {
	final InviteDetailActivity activity;

	InviteDetailShareClickListener(InviteDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ActivityNavigator.shareText(activity, activity.getString(R.string.app_share_subject), activity.mShareContent);
	}
}
