/*
 * Click handler on the cinema detail's booking button that opens the cinema film list for the
 * activity's current mCinemaSimpleInfo, with null as the third argument.
 */
package com.iflytek.aimovie.widgets.activity;

import android.view.View;

import com.iflytek.aimovie.core.ActivityNavigator;

/**
 * Book: the films on show in this cinema.
 */
final class CinemaBookingClickListener implements View.OnClickListener
{
	final AiCinemaDetailActivity activity;

	CinemaBookingClickListener(AiCinemaDetailActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View v)
	{
		ActivityNavigator.startCinemaFilmList(activity, activity.mCinemaSimpleInfo, null);
	}
}
