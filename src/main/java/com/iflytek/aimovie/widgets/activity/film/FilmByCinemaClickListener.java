/*
 * Shared click handler of the cinema's film screen, used by both the film rows and the loading
 * button.
 */
package com.iflytek.aimovie.widgets.activity.film;

import android.view.View;

import com.iflytek.aimovie.core.ActivityNavigator;
import com.iflytek.aimovie.service.domain.info.FilmInfo;

/**
 * A film row (its FilmInfo is the tag) goes on to the showings; the retry button reloads.
 */
final class FilmByCinemaClickListener implements View.OnClickListener
{
	final QryFilmByCinemaActivity activity;

	FilmByCinemaClickListener(QryFilmByCinemaActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View v)
	{
		// Any view without a FilmInfo tag, including one with a null tag, reloads; mAct may be
		// null and is passed on as it is.
		if (v.getTag() instanceof FilmInfo)
			ActivityNavigator.startShowWithAct(activity, activity.mCinemaSimpleInfo, (FilmInfo) v.getTag(), activity.mAct);
		else
			activity.loadFilms();
	}
}
