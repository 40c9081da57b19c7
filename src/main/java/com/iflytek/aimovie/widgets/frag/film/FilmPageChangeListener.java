/*
 * Keeps the film tabs in step with the pager: each page selection clears both tabs and checks the
 * one for the new index. Only onPageSelected acts; the scroll callbacks are empty.
 */
package com.iflytek.aimovie.widgets.frag.film;

import android.support.v4.view.ViewPager;

final class FilmPageChangeListener implements ViewPager.OnPageChangeListener {

	final AiFilmFragment fragment;

	FilmPageChangeListener(AiFilmFragment holder) {
		this.fragment = holder;
	}

	@Override
	public final void onPageScrollStateChanged(int state) {

	}

	@Override
	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public final void onPageSelected(int index) {
		fragment.hotTab.setChecked(false);
		fragment.futureTab.setChecked(false);
		
		// Index 0 checks the hot tab; any other index, which with two pages means 1, checks the
		// upcoming tab.
		if(index == 0)
		    fragment.hotTab.setChecked(true);
		else
		    fragment.futureTab.setChecked(true);
	}

}
