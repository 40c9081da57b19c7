/*
 * Looks up the film pass ListView in the given parent activity once, at construction, and keeps it
 * for later use.
 */
package com.iflytek.aimovie.widgets.activity;

import android.app.Activity;
import android.widget.ListView;

import com.iflytek.aimovie.R;

final class FilmPassListHolder {
	final FilmPassListActivity activity;
	public ListView listView = null;

	public FilmPassListHolder(FilmPassListActivity activity, Activity parent) {
		this.activity = activity;
		listView = (ListView) parent.findViewById(R.id.listViewFilmPass);
	}
}
