/*
 * Click handler given to the cinema screen's AnimatedButton; its onClick leaves the screen
 * unchanged, so no reload starts from it.
 */
package com.iflytek.aimovie.widgets.frag.smart;

import android.view.View;

final class CinemaHeaderClickListener implements View.OnClickListener {
	
	CinemaHeaderClickListener(SmartSeatCinemaFragment fragment) {
		this.fragment = fragment;
	}
	
	final SmartSeatCinemaFragment fragment;

	@Override
	public final void onClick(View v) {
		// Intentionally does nothing.
	}

}
