/*
 * Share button handler on the film pass success screen; it shares the app itself through
 * ActivityNavigator.shareSoftware.
 */
package com.iflytek.aimovie.widgets.activity;

import android.view.View;

import com.iflytek.aimovie.core.ActivityNavigator;

final class SucceedFilmPassClickListener implements View.OnClickListener {
	final SucceedForFilmPassActivity activity;

	SucceedFilmPassClickListener (SucceedForFilmPassActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		ActivityNavigator.shareSoftware(activity);
	}
}
