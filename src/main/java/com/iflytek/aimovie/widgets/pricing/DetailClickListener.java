package com.iflytek.aimovie.widgets.pricing;

import android.view.View;

/**
 * Handles a click on the row as if the row's submit button had been clicked.
 */
final class DetailClickListener implements View.OnClickListener {
	final DetailAdapter adapter;

	@Override
	public final void onClick(View view) {
		// Passes the submit button rather than the clicked row, so the listener can read the
		// ShowingInfo tag set on the button.
		adapter.clickListener.onClick(holder.buttonView);
	}

	DetailClickListener(DetailAdapter owner, DetailViewHolder viewHolder) {
		adapter = owner;
		holder = viewHolder;
	}

	private final DetailViewHolder holder;
}
