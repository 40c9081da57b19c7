/*
 * Fetches the showing list in doWork and copies it into the activity in onSuccess. doWork picks
 * one of two queries by whether mAct is set, and both replies are held as BaseResponse so
 * onSuccess checks them the same way. The activity's mShowings, mAdapter and mAiLoadingMgr are
 * shared state: the list is refilled in place and the adapter notified before the loader stops.
 */
package com.iflytek.aimovie.widgets.activity;

import com.iflytek.aimovie.service.domain.parser.BaseResponse;
import com.iflytek.aimovie.service.domain.parser.ShowingListParser;
import com.iflytek.aimovie.service.domain.parser.SortedShowingListParser;
import com.iflytek.aimovie.service.remote.MovieApi;
import com.iflytek.aimovie.util.TaskCallback;

import java.util.ArrayList;

/**
 * Loads the showings of the film in the cinema (1116), or those priced by the activity (1127).
 */
final class ShowLoadTask implements TaskCallback
{
	final AiQryShowActivity activity;
	BaseResponse result = null;
	/**
	 * Raw list taken from either parser's getShowings; its element type is not fixed here.
	 */
	ArrayList showings = null;

	ShowLoadTask(AiQryShowActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void doWork()
	{
		String cinemaId = activity.mCinemaSimpleInfo.cinemaId;
		String filmId = activity.mFilmDetail.filmId;
		if (activity.mAct == null)
		{
			SortedShowingListParser sorted = MovieApi.queryShowings(cinemaId, filmId);
			result = sorted;
			showings = sorted.getShowings();
		}
		else
		{
			ShowingListParser priced = MovieApi.queryActivityShowings(activity.mAct.id, cinemaId, filmId);
			result = priced;
			showings = priced.getShowings();
		}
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
		if (result.isParsed())
		{
			// An isParsed() reply leaves the old mShowings untouched and only returns the loader
			// to idle.
			activity.mAiLoadingMgr.restoreIdle();
			return;
		}
		// Clearing and refilling keeps the same list object, so anything holding mShowings sees
		// the new rows.
		activity.mShowings.clear();
		activity.mShowings.addAll(showings);
		activity.mAdapter.notifyDataSetChanged();
		// The count is read after addAll, e.g. 0 when the server returned no showings.
		activity.mAiLoadingMgr.stopLoading(activity.mShowings.size());
	}
}
