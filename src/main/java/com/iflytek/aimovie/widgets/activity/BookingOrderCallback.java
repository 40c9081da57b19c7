/*
 * Background task callback that books the tickets held in the activity's order info and acts on
 * the reply. doWork calls the remote booking with the smart-seat flag and stores the response;
 * onSuccess or onError dismisses the activity's progress dialog, then toasts or navigates.
 */
package com.iflytek.aimovie.widgets.activity;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.core.ActivityNavigator;
import com.iflytek.aimovie.service.domain.parser.OrderIidResponse;
import com.iflytek.aimovie.service.remote.MovieApi;
import com.iflytek.aimovie.util.DialogUtils;
import com.iflytek.aimovie.util.TaskCallback;

final class BookingOrderCallback implements TaskCallback
{

	/**
	 * 构造提交预订回调
	 */
	BookingOrderCallback(BookingActivity activity)
	{
		this.activity = activity;
		orderResult = null;
	}

	@Override
	public final void doWork()
	{
		orderResult = MovieApi.bookTickets(activity.mOrderInfo, activity.mSmartSeatFlag);
	}

	@Override
	public final void onError(Exception e)
	{
		e.printStackTrace();
		DialogUtils.showShortToast(activity,
				R.string.warning_not_timeout);
		activity.dialog.dismiss();
	}

	@Override
	public final void onSuccess()
	{
		activity.dialog.dismiss();
		// A true isParsed() result shows the parse-failure toast and returns before the success
		// check.
		if (orderResult.isParsed())
		{
			DialogUtils.showShortToast(activity,
					R.string.warning_parse_fail);
			return;
		}
		if (orderResult.isSuccess())
		{
			// The order id is stored in the shared order info first; zero panic buying then opens
			// the success screen, any other order opens payment.
			activity.mOrderInfo.orderId = orderResult.orderIid;
			if (activity.isZeroPanicBuying())
				ActivityNavigator.showActSucceed(activity,
						orderResult.orderIid, activity.mOrderInfo.actId);
			else
				PayForFilmTicketActivity.Pop(activity, orderResult.orderIid);
		} 
		else
		{
			// The app message is preferred; the user message is shown only when the app message is
			// blank after trimming.
			if (orderResult.appMsg.trim().equals(""))
				DialogUtils.showShortToast(activity,
						orderResult.userMsg);
			else
				DialogUtils.showShortToast(activity,
						orderResult.appMsg);
		}
	}

	OrderIidResponse orderResult;
	final BookingActivity activity;

}
