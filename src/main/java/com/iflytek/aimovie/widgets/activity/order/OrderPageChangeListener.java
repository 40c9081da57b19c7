/*
 * Forwards page selection from a ViewPager to the order list activity so its checked item follows
 * the visible page; scroll callbacks do nothing.
 */
package com.iflytek.aimovie.widgets.activity.order;

import android.support.v4.view.ViewPager;

final class OrderPageChangeListener implements ViewPager.OnPageChangeListener {
	final OrderListActivity activity;
	OrderPageChangeListener(OrderListActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onPageScrollStateChanged(int state) {

	}

	@Override
	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public final void onPageSelected(int position) {
		// The zero-based page index is passed unchanged, so page 0 checks item 0.
		activity.check(position);
	}

}
