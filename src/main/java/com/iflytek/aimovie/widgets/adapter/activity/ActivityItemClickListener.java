/*
 * Forwards a click on a whole activity row to the adapter's listener, passing the row's footer
 * view and the LotteryRecord in its tag, just as a footer click would.
 */
package com.iflytek.aimovie.widgets.adapter.activity;

import android.view.View;

final class ActivityItemClickListener implements android.view.View.OnClickListener {

	final ActivityListAdapter adapter;
    private final ActivityViewHolder holder;

	ActivityItemClickListener(ActivityListAdapter adapter, ActivityViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public final void onClick(View view) {
		adapter.clickListener.onClick(holder.footer);
	}
}
