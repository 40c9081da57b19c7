/*
 * doWork sends only the record's orderIid, and onSuccess picks one of three toasts. Only the
 * success branch does more than show a toast.
 */
package com.iflytek.aimovie.widgets.activity.order;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.service.domain.parser.OrderIdResponse;
import com.iflytek.aimovie.service.remote.MovieApi;
import com.iflytek.aimovie.util.DialogUtils;
import com.iflytek.aimovie.util.TaskCallback;

/**
 * Reverts a ticket order (1233) and loads the lists again, so the order shows its new state.
 */
final class TicketRevertTask implements TaskCallback {
	final TicketRevertListener owner;
	OrderIdResponse result;

	TicketRevertTask(TicketRevertListener owner) {
		this.owner = owner;
	}

	@Override
	public void doWork() {
		// orderIid is the key here, the same field the payment screen receives, not orderId.
		result = MovieApi.revertTicketOrder(owner.record.orderIid);
	}

	@Override
	public void onError(Exception e) {
		e.printStackTrace();
		DialogUtils.showShortToast(owner.activity, R.string.fail_query_order);
	}

	@Override
	public void onSuccess() {
		if (result.isParsed()) {
			DialogUtils.showShortToast(owner.activity, R.string.data_nets_or_credits_error);
		} else if (result.isSuccess()) {
			DialogUtils.showLongToast(owner.activity, R.string.fail_query_order_add_credits);
			// Runs only after a confirmed success, so a refused revert keeps the current lists.
			owner.activity.loadOrders();
		} else {
			DialogUtils.showShortToast(owner.activity, result.userMsg);
		}
	}
}
