/*
 * Click handler for rows of the activity's cinema list that passes the tapped cinema and the
 * screen's activity on to the film list.
 */
package com.iflytek.aimovie.widgets.activity.cinema;

import android.view.View;

import com.iflytek.aimovie.core.ActivityNavigator;
import com.iflytek.aimovie.service.domain.info.CinemaInfo;

/**
 * Opens the tapped cinema's films for the activity; the cinema is in the row's tag.
 */
final class ActCinemaClickListener implements View.OnClickListener {
	final QryCinemaByActActivity activity;

	ActCinemaClickListener(QryCinemaByActActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// A tag that is not a CinemaInfo throws at this cast; the activity info always comes from
		// mAct.
		ActivityNavigator.startCinemaFilmList(activity, (CinemaInfo) v.getTag(), activity.mAct);
	}
}
