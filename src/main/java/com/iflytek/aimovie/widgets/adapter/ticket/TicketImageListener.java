package com.iflytek.aimovie.widgets.adapter.ticket;

import android.graphics.Bitmap;
import android.view.View;

/**
 * Swaps placeholder and poster for one ticket row: a() shows the placeholder, a(Bitmap) shows the
 * poster.
 */
final class TicketImageListener implements com.a.a.b.a.d {
	final TicketListAdapter adapter;
    private final TicketViewHolder holder;

    TicketImageListener(TicketListAdapter adapter, TicketViewHolder holder) {
    	this.adapter = adapter;
    	this.holder = holder;
    }

	@Override
	public final void a() {
		holder.placeholder.setVisibility(View.VISIBLE);
		holder.poster.setVisibility(View.GONE);
	}

	@Override
	public final void a(Bitmap bitmap) {
		holder.placeholder.setVisibility(View.GONE);
		holder.poster.setVisibility(View.VISIBLE);
	}
}
