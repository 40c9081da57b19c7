/*
 * Sends a status-button click to AiCinemaFragment.refreshData, which saves the area and reloads
 * cinemas.
 */
package com.iflytek.aimovie.widgets.frag.cinema;

import android.view.View;

final class CinemaRefreshListener implements View.OnClickListener {

	final AiCinemaFragment fragment;

	CinemaRefreshListener(AiCinemaFragment holder) {
		this.fragment = holder;
	}

	@Override
	public final void onClick(View v) {
		fragment.refreshData();
	}

}
