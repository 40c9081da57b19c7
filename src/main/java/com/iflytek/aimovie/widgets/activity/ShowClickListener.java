/*
 * Click handler shared by the showing rows and the retry control of AiQryShowActivity; it reads
 * the activity's fields at click time, so the current cinema, film, mAct and mSmartSeatFlag are
 * passed on.
 */
package com.iflytek.aimovie.widgets.activity;

import android.view.View;

import com.iflytek.aimovie.core.ActivityNavigator;
import com.iflytek.aimovie.service.domain.info.ShowingInfo;

/**
 * A showing (its ShowingInfo is the tag) goes on to the seat choice; the retry button reloads.
 */
final class ShowClickListener implements View.OnClickListener
{
	final AiQryShowActivity activity;

	ShowClickListener(AiQryShowActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View v)
	{
		// instanceof is false for a null tag, so any view without a ShowingInfo tag, not only the
		// retry button, triggers loadShowings.
		if (v.getTag() instanceof ShowingInfo)
			ActivityNavigator.startChooseSeat(activity, (ShowingInfo) v.getTag(), activity.mCinemaSimpleInfo,
					activity.mFilmDetail, activity.mAct, activity.mSmartSeatFlag);
		else
			activity.loadShowings();
	}
}
