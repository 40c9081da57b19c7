/*
 * Share button handler on the activity success screen: a non-empty activity IID shares that
 * activity, and an empty one shares the app itself.
 */
package com.iflytek.aimovie.widgets.activity;

import android.view.View;

import com.iflytek.aimovie.core.ActivityNavigator;

final class SucceedActClickListener implements View.OnClickListener {
	final SucceedActActivity activity;

	SucceedActClickListener (SucceedActActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		if (!activity.mActIID.equals("")) {
			ActivityNavigator.shareActivity(activity, activity.mActIID);
		} else {
			ActivityNavigator.shareSoftware(activity);
		}
	}
}
