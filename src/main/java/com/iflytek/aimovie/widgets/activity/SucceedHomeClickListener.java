/*
 * Click handler on the success screen that leaves it by finishing every activity through
 * ActivityNavigator; onClick never reads the stored activity field.
 */
package com.iflytek.aimovie.widgets.activity;

import android.view.View;

import com.iflytek.aimovie.core.ActivityNavigator;

/**
 * Back to the home screen from the success screen.
 */
final class SucceedHomeClickListener implements View.OnClickListener {
	final SucceedActivity activity;

	SucceedHomeClickListener(SucceedActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ActivityNavigator.finishAllActivities();
	}
}
