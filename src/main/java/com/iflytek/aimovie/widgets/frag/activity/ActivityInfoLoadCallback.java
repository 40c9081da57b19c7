/*
 * Loads a second activity list for AiActivityFragment on a background task and appends it to the
 * fragment's shared items list, after the entries ActivityShowingLoadCallback has already placed
 * there. doWork fills result; onSuccess or onError then updates the list and the status button.
 */
package com.iflytek.aimovie.widgets.frag.activity;

import com.iflytek.aimovie.service.domain.info.ActivityInfo;
import com.iflytek.aimovie.service.domain.info.FeedItem;
import com.iflytek.aimovie.service.domain.parser.ActivityListResponse;
import com.iflytek.aimovie.service.remote.MovieApi;
import com.iflytek.aimovie.util.TaskCallback;

import java.util.ArrayList;

final class ActivityInfoLoadCallback implements TaskCallback {

	final AiActivityFragment fragment;

	ActivityInfoLoadCallback(AiActivityFragment holder) {
		this.fragment = holder;

		result = null;
	}

	/**
	 * Set in doWork and read in onSuccess, so onSuccess relies on doWork having returned normally
	 * first.
	 */
	ActivityListResponse result;

	@Override
	public final void doWork() {
		result = MovieApi.loadFavoriteFilms(fragment.getActivity(), fragment.getAreaId());
	}

	@Override
	public final void onError(Exception e) {
		e.printStackTrace();
		fragment.statusView.restoreIdle();
	}

	@Override
	public final void onSuccess() {
		// A failed response leaves both the items and the status button untouched.
		if (!result.isSuccess()) {
			return;
		}

		// Appends without clearing, so these entries follow the ones the showing callback added;
		// the final count passed below includes both.
		for (ActivityInfo t : (ArrayList<ActivityInfo>) result.getActivities()) {
			fragment.items.add(new FeedItem(t));
		}

		fragment.adapter.notifyDataSetChanged();
		fragment.statusView.stopLoading(fragment.items.size());
	}

}
