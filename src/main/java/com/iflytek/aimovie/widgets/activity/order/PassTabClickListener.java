/*
 * Switches the order list to the film-pass tab by marking tab 1 as checked and moving the pager to
 * page 1.
 */
package com.iflytek.aimovie.widgets.activity.order;

import android.view.View;

final class PassTabClickListener implements View.OnClickListener {
	final OrderListActivity activity;
	PassTabClickListener(OrderListActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(View v) {
		activity.check(1);
		// Page 1 matches tab 1; a page change also triggers check(1) through onPageSelected.
		activity.film_viewpager.setCurrentItem(1);
	}

}
