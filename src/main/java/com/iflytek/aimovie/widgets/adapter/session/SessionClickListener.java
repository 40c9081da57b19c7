/*
 * The default tap handler for a cinema row, used by SessionListAdapter when no listener was given.
 * It opens the cinema detail screen for the CinemaInfo bound when the row was last bound.
 */
package com.iflytek.aimovie.widgets.adapter.session;

import android.view.View;

import com.iflytek.aimovie.core.ActivityNavigator;
import com.iflytek.aimovie.service.domain.info.CinemaInfo;

final class SessionClickListener implements android.view.View.OnClickListener {

	final SessionListAdapter adapter;

	private final CinemaInfo session;

	SessionClickListener(SessionListAdapter adapter, CinemaInfo session) {
		this.adapter = adapter;
		this.session = session;
	}

	@Override
	public final void onClick(View view) {
		ActivityNavigator.startCinemaDetail(adapter.context, session);
	}
}
