/*
 * Retry handler for the film screen's AnimatedButton; each click restarts the film request through
 * loadFilms, which shows the loading state again.
 */
package com.iflytek.aimovie.widgets.frag.smart;

import android.view.View;

final class FilmRetryClickListener implements View.OnClickListener {
	
	FilmRetryClickListener(SmartSeatFilmFragment fragment) {
		this.fragment = fragment;
	}

	final SmartSeatFilmFragment fragment;
	
	@Override
	public final void onClick(View v) {
		fragment.loadFilms();
	}

}
