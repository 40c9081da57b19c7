/*
 * The click ignores both the view and the stored activity and calls the static
 * ActivityNavigator.finishAllActivities, so which screens close is decided there.
 */
package com.iflytek.aimovie.widgets.activity;

import android.view.View;

import com.iflytek.aimovie.core.ActivityNavigator;

/**
 * Closes the booking screens and this one, back to the main screen.
 */
final class SucceedActBackClickListener implements View.OnClickListener {
	final SucceedActActivity activity;

	SucceedActBackClickListener(SucceedActActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		ActivityNavigator.finishAllActivities();
	}
}
