/*
 * Forwards a list row click to the activity's onFilmPassItemClick with the row position. The view
 * and id arguments are ignored.
 */
package com.iflytek.aimovie.widgets.activity;

import android.view.View;
import android.widget.AdapterView;

final class FilmPassItemClickListener implements AdapterView.OnItemClickListener {
	final FilmPassListActivity activity;

	FilmPassItemClickListener(FilmPassListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view,
			int position, long id) {
		activity.onFilmPassItemClick(position);
	}
}
