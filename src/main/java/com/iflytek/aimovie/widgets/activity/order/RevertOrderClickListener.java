/*
 * On tap, shows a message dialog asking the user to confirm the revert, and hands it a
 * RevertConfirmListener that reaches the activity through this listener's field.
 */
package com.iflytek.aimovie.widgets.activity.order;

import android.view.View;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.util.DialogUtils;

final class RevertOrderClickListener implements View.OnClickListener {
	final OrderDetailForFilmPassActivity activity;
	RevertOrderClickListener(OrderDetailForFilmPassActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(View v) {
		DialogUtils.showMessageDialog(activity, R.string.sure_for_revert_order, new RevertConfirmListener(this));
	}

}
