/*
 * Dialog button handler that starts a TicketRevertTask for the record it was built with; on
 * success the task reloads the order lists through the same activity.
 */
package com.iflytek.aimovie.widgets.activity.order;

import android.content.DialogInterface;

import com.iflytek.aimovie.service.domain.info.UserBuyRecord;
import com.iflytek.aimovie.util.BackgroundTask;

/**
 * Refunds (reverts) the ticket order of the detail dialog.
 */
final class TicketRevertListener implements DialogInterface.OnClickListener {
	final OrderListActivity activity;
	final UserBuyRecord record;

	TicketRevertListener(OrderListActivity activity, UserBuyRecord record) {
		this.activity = activity;
		this.record = record;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		BackgroundTask.execute(new TicketRevertTask(this));
	}
}
