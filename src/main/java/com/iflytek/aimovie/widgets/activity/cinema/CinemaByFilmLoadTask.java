/*
 * Background load for the film's cinema screen. doWork queries with the stored area id and the
 * film id, and onSuccess fills the shared cinema list.
 */
package com.iflytek.aimovie.widgets.activity.cinema;

import com.iflytek.aimovie.core.UserPrefs;
import com.iflytek.aimovie.service.domain.parser.CinemaListParser;
import com.iflytek.aimovie.service.remote.MovieApi;
import com.iflytek.aimovie.util.TaskCallback;

/**
 * Loads the cinemas of the chosen city that show the film (1114).
 */
final class CinemaByFilmLoadTask implements TaskCallback
{
	final QryCinemaByFilmActivity activity;
	CinemaListParser result = null;

	CinemaByFilmLoadTask(QryCinemaByFilmActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void doWork()
	{
		result = MovieApi.queryFilmCinemas(UserPrefs.getInstance().areaId, activity.mFilmDetail.filmId);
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
		// When isParsed is true, the list keeps its old contents and the loading view only returns
		// to idle.
		if (result.isParsed())
		{
			activity.mAiLoadingMgr.restoreIdle();
			return;
		}
		activity.mCinemas.clear();
		activity.mCinemas.addAll(result.getCinemas());
		activity.mAdapter.notifyDataSetChanged();
		// stopLoading receives the row count, which is 0 when the reply holds no cinemas.
		activity.mAiLoadingMgr.stopLoading(activity.mCinemas.size());
	}
}
