/*
 * Reload button handler for the activity cinema screen that runs the activity's loadCinemas again.
 */
package com.iflytek.aimovie.widgets.activity.cinema;

import android.view.View;

final class ActCinemaReloadClickListener implements View.OnClickListener {
	final QryCinemaByActActivity activity;

	ActCinemaReloadClickListener(QryCinemaByActActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.loadCinemas();
	}
}
