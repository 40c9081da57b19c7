/*
 * Sends a click on the status button to AiActivityFragment.refreshData, which restarts the whole
 * activity load.
 */
package com.iflytek.aimovie.widgets.frag.activity;

import android.view.View;

final class ActivityRefreshListener implements View.OnClickListener {

	final AiActivityFragment fragment;

	ActivityRefreshListener(AiActivityFragment holder) {
		this.fragment = holder;
	}

	@Override
	public final void onClick(View v) {
		fragment.refreshData();
	}

}
