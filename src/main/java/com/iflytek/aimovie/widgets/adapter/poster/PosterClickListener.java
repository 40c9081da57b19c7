/*
 * Handles a tap on one poster tile, checking the adapter's compactMode at click time. In compact
 * mode it hands the film to the adapter's PosterSelectListener, if one is set, and does nothing
 * otherwise. In regular mode it opens the film detail screen.
 */
package com.iflytek.aimovie.widgets.adapter.poster;

import android.view.View;

import com.iflytek.aimovie.core.ActivityNavigator;
import com.iflytek.aimovie.service.domain.info.FilmInfo;

final class PosterClickListener implements android.view.View.OnClickListener {

	final PosterListAdapter adapter;

    private final FilmInfo info;

	PosterClickListener(PosterListAdapter adapter, FilmInfo info) {
		this.adapter = adapter;
		this.info = info;
	}

	@Override
	public final void onClick(View view) {
		if(adapter.compactMode) {
			if(adapter.selectListener != null) {
				adapter.selectListener.onSelect(info);
			}
		} else {
			// compactMode is always false on this branch.
			ActivityNavigator.startFilmDetail(adapter.context, info, adapter.compactMode);
		}
	}
}
