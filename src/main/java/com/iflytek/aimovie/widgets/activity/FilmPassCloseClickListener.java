/*
 * Closes the film pass list screen by finishing its activity when the bound view is clicked.
 */
package com.iflytek.aimovie.widgets.activity;

import android.view.View;

final class FilmPassCloseClickListener implements View.OnClickListener {
	final FilmPassListActivity activity;

	FilmPassCloseClickListener(FilmPassListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
