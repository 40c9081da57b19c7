/*
 * Reloads the film pass list on click by running the activity's initData again.
 */
package com.iflytek.aimovie.widgets.activity;

import android.view.View;

final class FilmPassRefreshClickListener implements View.OnClickListener {
	final FilmPassListActivity activity;

	FilmPassRefreshClickListener(FilmPassListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.initData();
	}
}
