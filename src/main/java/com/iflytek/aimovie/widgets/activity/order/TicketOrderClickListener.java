/*
 * Looks up the tapped ticket order by its row position tag. It either starts payment or builds a
 * detail dialog whose optional buttons hand the same record to the resend or refund listener.
 */
package com.iflytek.aimovie.widgets.activity.order;

import android.app.AlertDialog;
import android.view.View;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.service.domain.info.UserBuyRecord;
import com.iflytek.aimovie.widgets.activity.PayForFilmTicketActivity;

/**
 * A ticket order row: an unpaid order goes on to payment, any other shows its detail, with the
 * SMS resend and the refund when the order allows them.
 */
final class TicketOrderClickListener implements View.OnClickListener {
	final OrderListActivity activity;

	TicketOrderClickListener(OrderListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		UserBuyRecord record = (UserBuyRecord) activity.tickets.get((Integer) v.getTag());
		// The allow flags are strings, and only the exact text "true" enables an action, so null
		// or "TRUE" counts as not allowed.
		if ("true".equals(record.allowPay)) {
			PayForFilmTicketActivity.Pop(activity, record.orderIid);
			return;
		}
		// The format string takes six arguments in this order: cinema, hall, date, seats, price
		// and status.
		AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(record.filmName)
				.setMessage(activity.getString(R.string.m_order_detail_format, record.cinemaName, record.hallName,
						record.showingDate, record.seats, record.payPrice, record.orderStatus));
		if ("true".equals(record.allowResend)) {
			builder.setNeutralButton(R.string.m_order_resend, new TicketResendListener(activity, record));
		}
		if ("true".equals(record.allowCancel)) {
			builder.setPositiveButton(R.string.m_order_revert, new TicketRevertListener(activity, record));
		}
		// The negative button has no listener, so it only closes the dialog.
		builder.setNegativeButton(R.string.m_info_isee, null).show();
	}
}
