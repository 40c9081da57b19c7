/*
 * Fetches the films now showing in the area and replaces the film grid's contents. doWork keeps
 * the response in filmResult for onSuccess. On success the list is cleared and refilled in place,
 * the adapter is notified, and the film count goes to loadingHelper.stopLoading; errors only
 * return the indicator to idle.
 */
package com.iflytek.aimovie.widgets.frag.smart;

import com.iflytek.aimovie.service.domain.parser.FilmListResponse;
import com.iflytek.aimovie.service.remote.MovieApi;
import com.iflytek.aimovie.util.TaskCallback;

import java.util.ArrayList;

final class FilmLoadCallback implements TaskCallback {

	FilmLoadCallback(SmartSeatFilmFragment fragment) {
		this.fragment = fragment;
	}

	final SmartSeatFilmFragment fragment;

	FilmListResponse filmResult;

	@Override
	public final void doWork() {
		filmResult = MovieApi.loadNowShowing(fragment.getActivity(), fragment.getAreaId());
	}

	@Override
	public final void onError(Exception ex) {
		ex.printStackTrace();

		fragment.loadingHelper.restoreIdle();
	}

	@Override
	public final void onSuccess() {
		// A true isParsed() keeps the previous films and only resets the indicator.
		if (filmResult.isParsed()) {
			fragment.loadingHelper.restoreIdle();
		} else {
			ArrayList result = filmResult.getFilms();

			fragment.films.clear();
			fragment.films.addAll(result);

			fragment.adapter.notifyDataSetChanged();

			final int count = fragment.films.size();
			fragment.loadingHelper.stopLoading(count);
		}
	}

}
