package com.iflytek.aimovie.widgets.activity;

import android.view.View;

import com.iflytek.aimovie.util.BackgroundTask;

/**
 * Pays what the balance covers of the order (1605).
 */
final class BalancePayClickListener implements View.OnClickListener {
	final PayForFilmTicketActivity activity;

	BalancePayClickListener(PayForFilmTicketActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.dialog.show();
		BackgroundTask.execute(new BalancePayTask(activity));
	}
}
