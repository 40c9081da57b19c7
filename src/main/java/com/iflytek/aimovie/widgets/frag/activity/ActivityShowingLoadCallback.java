/*
 * Fetches two lists for AiActivityFragment in one background call, a favorite list of activities
 * and an information list. It then rebuilds the fragment's items from both and chains
 * ActivityInfoLoadCallback to append more. doWork runs the two requests one after the other, and
 * onSuccess reads both result fields afterwards.
 */
package com.iflytek.aimovie.widgets.frag.activity;

import com.iflytek.aimovie.service.domain.info.ActivityInfo;
import com.iflytek.aimovie.service.domain.info.FeedItem;
import com.iflytek.aimovie.service.domain.info.Information;
import com.iflytek.aimovie.service.domain.parser.ActivityListResponse;
import com.iflytek.aimovie.service.domain.parser.InformationListParser;
import com.iflytek.aimovie.service.remote.MovieApi;
import com.iflytek.aimovie.util.BackgroundTask;
import com.iflytek.aimovie.util.TaskCallback;

import java.util.ArrayList;

final class ActivityShowingLoadCallback implements TaskCallback {
	final AiActivityFragment fragment;

	ActivityShowingLoadCallback(AiActivityFragment holder) {
		this.fragment = holder;

		showingResult = null;
		adResult = null;
	}

	/**
	 * Set in doWork together with adResult and read in onSuccess.
	 */
	ActivityListResponse showingResult;

	@Override
	public final void doWork() {
		showingResult = MovieApi.loadFavoriteList(fragment.getActivity(),
				fragment.getAreaId());

		// Passes two fixed string arguments together with the area id.
		adResult = MovieApi.loadInformationList(fragment.getActivity(),
				fragment.getAreaId(), "电影票", "公告,客户端公告");
	}

	@Override
	public final void onError(Exception e) {
		e.printStackTrace();
		fragment.statusView.restoreIdle();
	}

	InformationListParser adResult;

	@Override
	public final void onSuccess() {
		// The rebuild runs when at least one response reports isParsed false; when both report
		// true, only the status button is reset and the current list is kept.
		if (!showingResult.isParsed() || !adResult.isParsed()) {
			// Clearing first stops entries from an earlier load from piling up, and puts
			// activities ahead of information entries.
			fragment.items.clear();

			// Each response is checked on its own, so one failed part still lets the other's
			// entries show.
			if (showingResult.isSuccess()) {
				for (ActivityInfo t : (ArrayList<ActivityInfo>) showingResult.getActivities()) {
					fragment.items.add(new FeedItem(t));
				}
			}

			if (adResult.isSuccess()) {
				for (Information t : (ArrayList<Information>) adResult.getInformations()) {
					fragment.items.add(new FeedItem(t));
				}
			}

			fragment.adapter.notifyDataSetChanged();
			fragment.statusView.stopLoading(fragment.items.size());

			// Started only after stopLoading, so the follow-up entries are appended to the list
			// built here.
			BackgroundTask.execute(new ActivityInfoLoadCallback(
					fragment));
		} else {
			fragment.statusView.restoreIdle();
		}
	}

}
