package com.iflytek.aimovie.widgets.ranking;

import android.view.View;

/**
 * Tags the clicked view with the row position and forwards the click to the adapter's listener.
 */
final class ListingClickListener implements View.OnClickListener {
	final ListingAdapter adapter;

	@Override
	public final void onClick(View view) {
		// The tag is set before forwarding, so the shared listener can read the row index with
		// view.getTag().
		view.setTag(Integer.valueOf(position));
		adapter.clickListener.onClick(view);
	}

	ListingClickListener(ListingAdapter owner, int i) {
		adapter = owner;
		position = i;
	}

	private final int position;
}
