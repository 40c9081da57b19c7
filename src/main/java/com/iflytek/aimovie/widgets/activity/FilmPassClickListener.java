/*
 * Click handler on the cinema detail's film-pass button that passes control to the activity's
 * gotoFilmPass.
 */
package com.iflytek.aimovie.widgets.activity;

import android.view.View;

final class FilmPassClickListener implements View.OnClickListener
{
	final AiCinemaDetailActivity activity;

	FilmPassClickListener(AiCinemaDetailActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View v)
	{
		activity.gotoFilmPass();
	}
}
