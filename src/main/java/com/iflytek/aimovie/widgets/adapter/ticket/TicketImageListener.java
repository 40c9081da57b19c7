package com.iflytek.aimovie.widgets.adapter.ticket;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Swaps placeholder and poster for one ticket row: a failed load shows the placeholder, a loaded
 * bitmap shows the poster.
 */
final class TicketImageListener extends SimpleImageLoadingListener {
	final TicketListAdapter adapter;
    private final TicketViewHolder holder;

    TicketImageListener(TicketListAdapter adapter, TicketViewHolder holder) {
    	this.adapter = adapter;
    	this.holder = holder;
    }

	@Override
	public final void onLoadingFailed(String uri, View view, FailReason reason) {
		holder.placeholder.setVisibility(View.VISIBLE);
		holder.poster.setVisibility(View.GONE);
	}

	@Override
	public final void onLoadingComplete(String uri, View view, Bitmap bitmap) {
		holder.placeholder.setVisibility(View.GONE);
		holder.poster.setVisibility(View.VISIBLE);
	}
}
