/*
 * Share button handler on the membership deposit success screen; it shares the app itself through
 * ActivityNavigator.shareSoftware.
 */
package com.iflytek.aimovie.widgets.activity;

import android.view.View;

import com.iflytek.aimovie.core.ActivityNavigator;

final class SucceedDepositClickListener implements View.OnClickListener {
	final SucceedForDepositMernbershipActivity activity;

	SucceedDepositClickListener (SucceedForDepositMernbershipActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		ActivityNavigator.shareSoftware(activity);
	}
}
