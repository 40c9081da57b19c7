/*
 * On tap, starts the pass payment screen for a result, passing the activity's order info, the
 * record's remaining time and the activity's pay request code.
 */
package com.iflytek.aimovie.widgets.activity.order;

import android.view.View;

import com.iflytek.aimovie.core.ActivityNavigator;

final class PayClickListener implements View.OnClickListener {
	final OrderDetailForFilmPassActivity activity;
	PayClickListener(OrderDetailForFilmPassActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(View v) {
		ActivityNavigator.payFilmPassForResult(activity, activity.getFilmPassOrderInfo(), activity.mRecord.getRemainTime(), activity.mRequeCode_Pay);
	}
}
