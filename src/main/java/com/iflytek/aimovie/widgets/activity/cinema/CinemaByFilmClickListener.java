/*
 * A single handler serves both the cinema rows and the loading button of the film's cinema screen,
 * and it tells them apart by the view's tag.
 */
package com.iflytek.aimovie.widgets.activity.cinema;

import android.view.View;

import com.iflytek.aimovie.core.ActivityNavigator;
import com.iflytek.aimovie.service.domain.info.CinemaInfo;

/**
 * A cinema row (its CinemaInfo is the tag) goes on to the showings; the retry button reloads.
 */
final class CinemaByFilmClickListener implements View.OnClickListener
{
	final QryCinemaByFilmActivity activity;

	CinemaByFilmClickListener(QryCinemaByFilmActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View v)
	{
		// A null tag fails instanceof, so any view without a CinemaInfo tag triggers a reload; the
		// smart seat flag is passed on unchanged.
		if (v.getTag() instanceof CinemaInfo)
			ActivityNavigator.startShowWithSmartSeat(activity, (CinemaInfo) v.getTag(), activity.mFilmDetail,
					activity.mSmartSeatFlag);
		else
			activity.loadCinemas();
	}
}
