/*
 * Loads one cinema's sessions for the selected film and shows them under that cinema's group.
 * doWork queries the showings and sorts them with InfoComparator. onSuccess stores them in
 * childrenMap under cinemaId and expands groupIndex. It is started for group 0 after the cinema
 * list arrives, and when a group that is not yet loaded is tapped.
 */
package com.iflytek.aimovie.widgets.frag.smart;

import com.iflytek.aimovie.service.domain.parser.SortedShowingListParser;
import com.iflytek.aimovie.service.remote.MovieApi;
import com.iflytek.aimovie.util.DialogUtils;
import com.iflytek.aimovie.util.InfoComparator;
import com.iflytek.aimovie.util.TaskCallback;

import java.util.ArrayList;
import java.util.Collections;

final class SessionLoadCallback implements TaskCallback {

	SessionLoadCallback(SmartSeatCinemaFragment fragment, String cinemaId, int groupIndex) {
		this.fragment = fragment;
		this.cinemaId = cinemaId;
		this.groupIndex = groupIndex;
		sessionResult = null;
	}

	final SmartSeatCinemaFragment fragment;
	
	private final String cinemaId;
	private final int groupIndex;
	SortedShowingListParser sessionResult;

	@Override
	public final void doWork() {
		sessionResult = MovieApi.querySmartShowings(cinemaId, fragment.filmInfo.filmId);

		if(sessionResult.isSuccess()) {
			// Sorting happens in doWork, so onSuccess only copies an already ordered list.
			Collections.sort(sessionResult.getShowings(), new InfoComparator());
		}
	}

	@Override
	public final void onError(Exception ex) {
		ex.printStackTrace();
		
		fragment.loadingHelper.restoreIdle();
	}

	@Override
	public final void onSuccess() {
		if (!sessionResult.isParsed()) {
			if (sessionResult.isSuccess()) {
				ArrayList sessions;

				// An existing list is reused and cleared rather than replaced, so anything already
				// holding it sees the new contents.
				if (fragment.childrenMap.containsKey(cinemaId)) {
					sessions = (ArrayList) fragment.childrenMap.get(cinemaId);
				} else {
					sessions = new ArrayList();
					fragment.childrenMap.put(cinemaId, sessions);
				}

				ArrayList result = sessionResult.getShowings();

				sessions.clear();

				// With no sessions, the cinema keeps an empty entry in childrenMap and its group
				// is not expanded. A later tap then expands it directly, because
				// CinemaGroupClickListener finds the key.
				if (result == null || result.size() == 0) {
					return;
				}

				sessions.addAll(result);

				fragment.listView.expandGroup(groupIndex);
			} else {
				DialogUtils.showShortToast(fragment.getActivity(), sessionResult.userMsg);
			}
		}
	}
}
