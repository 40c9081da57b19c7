/*
 * Background load for the cinema's film screen. doWork picks the query by whether an activity was
 * given, and onSuccess either fills the shared film list or resets the loading view.
 */
package com.iflytek.aimovie.widgets.activity.film;

import com.iflytek.aimovie.service.domain.parser.FilmListParser;
import com.iflytek.aimovie.service.remote.MovieApi;
import com.iflytek.aimovie.util.TaskCallback;

/**
 * Loads the cinema's films (1115), or the activity's films in the cinema (1126).
 */
final class FilmByCinemaLoadTask implements TaskCallback
{
	final QryFilmByCinemaActivity activity;
	FilmListParser result = null;

	FilmByCinemaLoadTask(QryFilmByCinemaActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void doWork()
	{
		// A null mAct means plain cinema films; otherwise the activity id narrows the query.
		if (activity.mAct == null)
			result = MovieApi.queryCinemaFilms(activity.mCinemaSimpleInfo.cinemaId);
		else
			result = MovieApi.queryActivityFilms(activity.mCinemaSimpleInfo.cinemaId, activity.mAct.id);
	}

	@Override
	public final void onError(Exception e)
	{
		e.printStackTrace();
		activity.mAiLoadingMgr.restoreIdle();
	}

	@Override
	public final void onSuccess()
	{
		// When isParsed is true, the old list stays and the loading view goes idle; otherwise
		// stopLoading receives the new film count.
		if (result.isParsed())
		{
			activity.mAiLoadingMgr.restoreIdle();
			return;
		}
		activity.mFilms.clear();
		activity.mFilms.addAll(result.getFilms());
		activity.mAdapter.notifyDataSetChanged();
		activity.mAiLoadingMgr.stopLoading(activity.mFilms.size());
	}
}
