/*
 * Switches the order list to the ticket tab by marking tab 0 as checked and moving the pager back
 * to page 0.
 */
package com.iflytek.aimovie.widgets.activity.order;

import android.view.View;

final class TicketTabClickListener implements View.OnClickListener {
	final OrderListActivity activity;
	TicketTabClickListener(OrderListActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(View v) {
		activity.check(0);
		// A tap that changes the page also fires onPageSelected, so check(0) can run twice.
		activity.film_viewpager.setCurrentItem(0);
	}

}
