/*
 * Share button handler on the success screen that always shares the app itself through
 * ActivityNavigator.shareSoftware.
 */
package com.iflytek.aimovie.widgets.activity;

import android.view.View;

import com.iflytek.aimovie.core.ActivityNavigator;

final class SucceedClickListener implements View.OnClickListener {
	final SucceedActivity activity;

	SucceedClickListener (SucceedActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		ActivityNavigator.shareSoftware(activity);
	}
}
