/*
 * Finishes grid setup from a gridView.post call, so getWidth() is read after onCreateView rather
 * than before layout, when it is still 0. The adapter is sized from the window and that width,
 * then attached.
 */
package com.iflytek.aimovie.widgets.frag.smart;

final class GridSetupRunnable implements Runnable {

	GridSetupRunnable(SmartSeatFilmFragment fragment) {
		this.fragment = fragment;
	}

	final SmartSeatFilmFragment fragment;

	@Override
	public final void run() {
		fragment.adapter.setScreenSize(fragment.getActivity().getWindowManager(), fragment.gridView.getWidth());

		fragment.gridView.setAdapter(fragment.adapter);
	}

}
