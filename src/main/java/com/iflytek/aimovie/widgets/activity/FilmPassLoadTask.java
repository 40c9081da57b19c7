/*
 * Loads the film passes for the activity's mCinemaIds, replaces the contents of mData with them,
 * refreshes mAdapter and reports the item count to mAiLoadingMgr. An exception, an isParsed()
 * reply and a failure reply all end in onLoadFailed, without any toast.
 */
package com.iflytek.aimovie.widgets.activity;

import com.iflytek.aimovie.service.remote.MovieApi;
import com.iflytek.aimovie.service.domain.parser.FilmPassListParser;
import com.iflytek.aimovie.util.TaskCallback;

final class FilmPassLoadTask implements TaskCallback {
	final FilmPassListActivity activity;
	FilmPassListParser result = null;

	FilmPassLoadTask(FilmPassListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void doWork() {
		result = MovieApi.queryCinemaFilmPasses(activity.mCinemaIds);
	}

	@Override
	public void onError(Exception e) {
		e.printStackTrace();
		activity.mAiLoadingMgr.onLoadFailed();
	}

	@Override
	public void onSuccess() {
		if (result.isParsed()) {
			activity.mAiLoadingMgr.onLoadFailed();
		} else if (result.isFailure()) {
			activity.mAiLoadingMgr.onLoadFailed();
		} else {
			// Clearing before addAll makes each load a full replacement, so a refresh never
			// duplicates passes.
			activity.mData.clear();
			activity.mData.addAll(result.getFilmPasses());
			activity.mAdapter.notifyDataSetChanged();
			activity.mAiLoadingMgr.onLoadFinished(activity.mData.size());
		}
	}
}
