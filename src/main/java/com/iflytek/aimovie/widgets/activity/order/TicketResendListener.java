/*
 * Dialog button handler that starts a TicketResendTask in the background; the task reads the
 * activity and the record through this listener's fields.
 */
package com.iflytek.aimovie.widgets.activity.order;

import android.content.DialogInterface;

import com.iflytek.aimovie.service.domain.info.UserBuyRecord;
import com.iflytek.aimovie.util.BackgroundTask;

/**
 * Resends the ticket SMS of the detail dialog's order.
 */
final class TicketResendListener implements DialogInterface.OnClickListener {
	final OrderListActivity activity;
	final UserBuyRecord record;

	TicketResendListener(OrderListActivity activity, UserBuyRecord record) {
		this.activity = activity;
		this.record = record;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The which argument is not checked; any click that reaches this listener starts a resend.
		BackgroundTask.execute(new TicketResendTask(this));
	}
}
