/*
 * Loads the cinemas showing the selected film in the current area and fills the cinema fragment's
 * group list. doWork stores the parser in cinemaResult, which onSuccess then reads. onError and
 * each onSuccess branch either return loadingHelper to idle or stop it. After a successful load,
 * the first cinema's sessions are requested so that group opens without a tap.
 */
package com.iflytek.aimovie.widgets.frag.smart;

import com.iflytek.aimovie.core.AppConfig;
import com.iflytek.aimovie.service.domain.info.CinemaInfo;
import com.iflytek.aimovie.service.domain.parser.CinemaListParser;
import com.iflytek.aimovie.service.remote.MovieApi;
import com.iflytek.aimovie.util.BackgroundTask;
import com.iflytek.aimovie.util.DialogUtils;
import com.iflytek.aimovie.util.TaskCallback;

final class CinemaLoadCallback implements TaskCallback {

	CinemaLoadCallback(SmartSeatCinemaFragment fragment) {
		this.fragment = fragment;
		cinemaResult = null;
	}

	final SmartSeatCinemaFragment fragment;
	
	CinemaListParser cinemaResult;

	@Override
	public final void doWork() {
		cinemaResult = MovieApi.querySmartFilmCinemas(fragment.getAreaId(), fragment.filmInfo.filmId);
	}

	@Override
	public final void onError(Exception ex) {
		ex.printStackTrace();

		fragment.loadingHelper.restoreIdle();
	}

	@Override
	public final void onSuccess() {
		// When isParsed() reports true, only the loading indicator is reset and the current groups
		// are left in place.
		if (cinemaResult.isParsed()) {
			fragment.loadingHelper.restoreIdle();
		} else if (cinemaResult.isSuccess()) {
			fragment.groups.clear();
			fragment.groups.addAll(cinemaResult.getCinemas());
			
			// With the test-server flag, the same cinemas are appended 20 more times, so 3
			// returned cinemas become 63 groups.
			if (AppConfig.USE_TEST_SERVER) {
				for(int i = 0; i < 20; i++) {
					fragment.groups.addAll(cinemaResult.getCinemas());
				}
			}

			fragment.groupAdapter.notifyDataSetChanged();

			if (fragment.groups.size() > 0) {
				CinemaInfo first = (CinemaInfo) fragment.groups.get(0);
				// Index 0 matches the first entry, so SessionLoadCallback expands the top row when
				// its sessions arrive.
				BackgroundTask.execute(new SessionLoadCallback(fragment, first.cinemaId, 0));
			}

			fragment.countView.setText(String.valueOf(fragment.groups.size()));

			// stopLoading receives the group count, which is 0 when no cinema came back.
			fragment.loadingHelper.stopLoading(fragment.groups.size());
		} else {
			DialogUtils.showShortToast(fragment.getActivity(), cinemaResult.userMsg);

			fragment.loadingHelper.restoreIdle();
		}
	}
}
