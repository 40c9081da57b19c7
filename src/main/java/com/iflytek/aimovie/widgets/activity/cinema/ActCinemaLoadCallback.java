/*
 * Background load for the activity cinema screen. It queries with the stored area id and the
 * activity's id, and it ends the loading button's state in one of two ways.
 */
package com.iflytek.aimovie.widgets.activity.cinema;

import com.iflytek.aimovie.core.UserPrefs;
import com.iflytek.aimovie.service.domain.parser.CinemaListParser;
import com.iflytek.aimovie.service.remote.MovieApi;
import com.iflytek.aimovie.util.DialogUtils;
import com.iflytek.aimovie.util.TaskCallback;

/**
 * Loads the cinemas of the area that take part in the activity.
 */
final class ActCinemaLoadCallback implements TaskCallback {
	final QryCinemaByActActivity activity;
	CinemaListParser result;

	ActCinemaLoadCallback(QryCinemaByActActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void doWork() {
		result = MovieApi.queryActivityCinemas(UserPrefs.getInstance().areaId, activity.mAct.id);
	}

	@Override
	public final void onError(Exception e) {
		// Errors are only printed, and the loading view returns to idle so the reload button can
		// be used.
		e.printStackTrace();
		activity.mAiLoadingMgr.restoreIdle();
	}

	@Override
	public final void onSuccess() {
		// On success the list is replaced and its size goes to stopLoading, which receives 0 for
		// an empty list.
		if (result.isSuccess()) {
			activity.mCinemas.clear();
			activity.mCinemas.addAll(result.getCinemas());
			activity.mAdapter.notifyDataSetChanged();
			activity.mAiLoadingMgr.stopLoading(activity.mCinemas.size());
		} else {
			// The reply's user message is toasted only when isParsed is false; the loading view
			// goes idle either way.
			if (!result.isParsed()) {
				DialogUtils.showShortToast(activity, result.userMsg);
			}
			activity.mAiLoadingMgr.restoreIdle();
		}
	}
}
