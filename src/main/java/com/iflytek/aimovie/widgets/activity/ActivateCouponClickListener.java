/*
 * Starts the activation screen for a result under REQUEST_ACTIVATE.
 */
package com.iflytek.aimovie.widgets.activity;

import android.view.View;

/** Opens the activation screen; the assets list reloads when it reports an activation. */
final class ActivateCouponClickListener implements View.OnClickListener {
	final AssetsListActivity activity;

	ActivateCouponClickListener(AssetsListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// This code must match the one AssetsListActivity.onActivityResult tests, or an activation
		// does not reload the list.
		ActivateCouponActivity.popForResultAutoFinish(activity, AssetsListActivity.REQUEST_ACTIVATE);
	}
}
