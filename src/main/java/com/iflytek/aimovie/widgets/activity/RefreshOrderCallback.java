/*
 * Reloads the ticket order for the payment screen in a background task. doWork queries it by login
 * number and order IID into payRecord, which onSuccess reads on completion. A paid-up order goes
 * straight to the success screen, while an open one refreshes the pay records and shows the
 * content. Otherwise the loading manager's failed state or the server's message is shown.
 */
package com.iflytek.aimovie.widgets.activity;

import static com.iflytek.aimovie.util.DialogUtils.showShortToast;

import com.iflytek.aimovie.core.ActivityNavigator;
import com.iflytek.aimovie.service.remote.MovieApi;
import com.iflytek.aimovie.service.domain.info.OrderInfo;
import com.iflytek.aimovie.service.domain.parser.FilmTicketParser;
import com.iflytek.aimovie.util.TaskCallback;

final class RefreshOrderCallback implements TaskCallback {
	final PayForFilmTicketActivity activity;
	FilmTicketParser payRecord;

	RefreshOrderCallback (PayForFilmTicketActivity activity) {
		this.activity = activity;
		this.payRecord = null;
	}

	@Override
	public final void doWork() {
		payRecord = MovieApi.queryFilmTicket(activity.getLoginNum(),
			activity.paramOrderIID);
	}

	@Override
	public final void onError(Exception e) {
		e.printStackTrace();
		activity.mAiLoadingMgr.showFailed();
	}

	@Override
	public final void onSuccess() {
		if (payRecord.isParsed()) {
			activity.mAiLoadingMgr.showFailed();
		} else {
			if (payRecord.isSuccess()) {
				activity.mRecord = payRecord.getFilmTicket();
				// Nothing left to pay: go straight on with a zero-amount order.
				if (activity.mRecord.payCompleted) {
					OrderInfo orderInfo = (OrderInfo) activity.getOrderNeedPayInfo();
					ActivityNavigator.showOrderSuccess(activity, orderInfo);
				} else {
					// The list is cleared before adding, so a refresh never duplicates old
					// records.
					activity.mPayRecordData.clear();
					activity.mPayRecordData.addAll(
						payRecord.getPayRecords());
					activity.initData();
					activity.mAiLoadingMgr.showContent();
				}
			} else {
				showShortToast(activity, payRecord.userMsg);
			}
		}
	}
}
