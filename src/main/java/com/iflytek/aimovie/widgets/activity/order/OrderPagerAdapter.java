/*
 * Serves a fixed array of page views, built beforehand, to a ViewPager; each view is added when
 * its page is requested and removed when destroyed, and the view itself serves as the page key.
 */
package com.iflytek.aimovie.widgets.activity.order;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * The order list's pages: one list view each.
 */
final class OrderPagerAdapter extends PagerAdapter {
	private final View[] pages;

	OrderPagerAdapter(View[] pages) {
		this.pages = pages;
	}

	@Override
	public int getCount() {
		return pages.length;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// The view must have no parent here; pages are reused, so destroyItem has to remove a view
		// before it can be added again.
		container.addView(pages[position]);
		return pages[position];
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
