/*
 * Requests the cinema list for AiCinemaFragment's area in doWork, then on success replaces the
 * fragment's items with the result and reports the count to the status button.
 */
package com.iflytek.aimovie.widgets.frag.cinema;

import com.iflytek.aimovie.service.domain.parser.CinemaListParser;
import com.iflytek.aimovie.service.remote.MovieApi;
import com.iflytek.aimovie.util.TaskCallback;

import java.util.ArrayList;

final class CinemaLoadCallback implements TaskCallback {
	final AiCinemaFragment fragment;

	CinemaLoadCallback(AiCinemaFragment holder) {
		this.fragment = holder;
		result = null;
	}

	CinemaListParser result;

	@Override
	public final void doWork() {
		result = MovieApi.loadCinemas(
				fragment.getActivity(), fragment.getAreaId());
	}

	@Override
	public final void onError(Exception e) {
		e.printStackTrace();
		fragment.statusView.restoreIdle();
	}

	@Override
	public final void onSuccess() {
		// When isParsed returns true, the list is left as it is and only the status button is
		// reset; the replacement below runs only when it returns false.
		if (result.isParsed()) {
			fragment.statusView.restoreIdle();
			return;
		}

		ArrayList items = result.getCinemas();
		// Clear then addAll swaps the contents in place, so the adapter keeps the same list
		// object.
		fragment.items.clear();
		fragment.items.addAll(items);

		fragment.adapter.notifyDataSetChanged();
		fragment.statusView.stopLoading(fragment.items.size());
	}

}
