/*
 * Loads a cinema's detail in the background by mParamCinemaIID. On usable data it builds
 * mCinemaSimpleInfo, stops the loading indicator and lets initViewAfter fill the screen.
 */
package com.iflytek.aimovie.widgets.activity;

import com.iflytek.aimovie.service.domain.info.CinemaInfo;
import com.iflytek.aimovie.service.domain.parser.CinemaDetailParser;
import com.iflytek.aimovie.service.remote.MovieApi;
import com.iflytek.aimovie.util.TaskCallback;

/**
 * Loads the cinema's detail; a failure leaves the retry button.
 */
final class LoadCinemaDetailTask implements TaskCallback
{
	final AiCinemaDetailActivity activity;
	CinemaDetailParser result = null;

	LoadCinemaDetailTask(AiCinemaDetailActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void doWork()
	{
		result = MovieApi.loadCinemaDetail(activity, activity.mParamCinemaIID);
	}

	@Override
	public final void onError(Exception e)
	{
		// Errors are only logged and the indicator returns to idle, so the retry remains
		// available.
		e.printStackTrace();
		activity.mAiLoadingMgr.restoreIdle();
	}

	@Override
	public final void onSuccess()
	{
		if (result.isParsed() || result.getCinemaDetail() == null)
		{
			activity.mAiLoadingMgr.restoreIdle();
			return;
		}
		// Set before initViewAfter, so that method and the booking listener read the new cinema.
		activity.mCinemaSimpleInfo = new CinemaInfo(result.getCinemaDetail());
		activity.mAiLoadingMgr.stopLoading(1);
		activity.initViewAfter();
	}
}
