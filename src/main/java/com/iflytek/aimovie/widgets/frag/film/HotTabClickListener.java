/*
 * Switches the film pager to page 0, checking the hot tab right away; if the page really changes,
 * the page listener then sets the same tab state.
 */
package com.iflytek.aimovie.widgets.frag.film;

import android.view.View;

final class HotTabClickListener implements View.OnClickListener {

	final AiFilmFragment fragment;

	HotTabClickListener(AiFilmFragment holder) {
		this.fragment = holder;
	}

	@Override
	public final void onClick(View v) {
		fragment.hotTab.setChecked(false);
		fragment.futureTab.setChecked(false);

		fragment.hotTab.setChecked(true);
		fragment.pager.setCurrentItem(0);
	}

}
