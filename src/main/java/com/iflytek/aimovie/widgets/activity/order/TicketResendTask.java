/*
 * Resends the SMS of a paid ticket order using the logged-in number and the record's order id. It
 * then maps the response to one of three toasts: a data error, a success, or the server's own
 * message.
 */
package com.iflytek.aimovie.widgets.activity.order;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.service.domain.parser.MobileOrderIdResponse;
import com.iflytek.aimovie.service.remote.MovieApi;
import com.iflytek.aimovie.util.DialogUtils;
import com.iflytek.aimovie.util.TaskCallback;

/**
 * Asks the server to send the ticket SMS of a paid order again (1304).
 */
final class TicketResendTask implements TaskCallback {
	final TicketResendListener owner;
	MobileOrderIdResponse result;

	TicketResendTask(TicketResendListener owner) {
		this.owner = owner;
	}

	@Override
	public void doWork() {
		result = MovieApi.resendTicketSms(owner.activity.getLoginNum(), owner.record.orderId);
	}

	@Override
	public void onError(Exception e) {
		e.printStackTrace();
		DialogUtils.showShortToast(owner.activity, R.string.fail_query_order);
	}

	@Override
	public void onSuccess() {
		// isParsed is checked first, so a true value shows the data error toast whatever isSuccess
		// would say.
		if (result.isParsed()) {
			DialogUtils.showShortToast(owner.activity, R.string.data_nets_or_credits_error);
		} else if (result.isSuccess()) {
			DialogUtils.showShortToast(owner.activity, R.string.order_is_success);
		} else {
			DialogUtils.showShortToast(owner.activity, result.userMsg);
		}
	}
}
