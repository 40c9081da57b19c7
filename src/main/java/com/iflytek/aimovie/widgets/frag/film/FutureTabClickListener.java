/*
 * Switches the film pager to page 1, checking the upcoming tab right away; if the page really
 * changes, the page listener then sets the same tab state.
 */
package com.iflytek.aimovie.widgets.frag.film;

import android.view.View;

final class FutureTabClickListener implements View.OnClickListener {

	final AiFilmFragment fragment;

	FutureTabClickListener(AiFilmFragment holder) {
		this.fragment = holder;
	}

	@Override
	public final void onClick(View v) {
		fragment.hotTab.setChecked(false);
		fragment.futureTab.setChecked(false);

		fragment.futureTab.setChecked(true);
		fragment.pager.setCurrentItem(1);
	}

}
