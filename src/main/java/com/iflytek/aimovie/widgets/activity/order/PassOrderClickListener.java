/*
 * Opens the film-pass order detail screen for the tapped row, passing that order as a Serializable
 * extra and waiting for a result with request code 0.
 */
package com.iflytek.aimovie.widgets.activity.order;

import android.content.Intent;
import android.view.View;

/**
 * A film-pass order row opens its detail; a revert there answers 1 and the lists reload.
 */
final class PassOrderClickListener implements View.OnClickListener {
	final OrderListActivity activity;

	PassOrderClickListener(OrderListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, OrderDetailForFilmPassActivity.class);
		// The view tag must be the Integer row position into activity.passes.
		intent.putExtra("FilmPassOrder", (java.io.Serializable) activity.passes.get((Integer) v.getTag()));
		activity.startActivityForResult(intent, 0);
	}
}
