/*
 * Reads a row position from the clicked view's tag and opens that film pass the same way a list
 * row click does. The tag must read as an integer such as 3, or parseInt throws.
 */
package com.iflytek.aimovie.widgets.activity;

import android.view.View;

final class FilmPassTagClickListener implements View.OnClickListener {
	final FilmPassListActivity activity;

	FilmPassTagClickListener(FilmPassListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String id = "" + v.getTag();
		int position = Integer.parseInt(id);
		activity.onFilmPassItemClick(position);
	}
}
