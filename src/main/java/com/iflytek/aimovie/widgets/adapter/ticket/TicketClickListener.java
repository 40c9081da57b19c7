/*
 * Opens the FeedItem behind a ticket row through ActivityNavigator, using the adapter's context.
 * One instance is bound to each row's item when that row is built.
 */
package com.iflytek.aimovie.widgets.adapter.ticket;

import android.view.View;

import com.iflytek.aimovie.core.ActivityNavigator;
import com.iflytek.aimovie.service.domain.info.FeedItem;

final class TicketClickListener implements View.OnClickListener {
	final private FeedItem ticket;
	final TicketListAdapter adapter;

	TicketClickListener(TicketListAdapter adapter, FeedItem ticket) {
		this.adapter = adapter;
		this.ticket = ticket;
	}

	@Override
	public final void onClick(View view) {
		ActivityNavigator.openInfoItem(adapter.context, ticket);
	}
}
