/*
 * Background task that orders film passes for the logged-in user, then opens the success screen or
 * payment. onSuccess checks the response, builds a FilmPassInfo with order id, count, total price
 * and start date, navigates, dismisses the dialog and finishes the booking activity. Every failure
 * stops early with a toast and leaves the activity open.
 */
package com.iflytek.aimovie.widgets.activity;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.core.ActivityNavigator;
import com.iflytek.aimovie.service.domain.info.FilmPassInfo;
import com.iflytek.aimovie.service.domain.parser.SubmitResultResponse;
import com.iflytek.aimovie.service.remote.MovieApi;
import com.iflytek.aimovie.util.DialogUtils;
import com.iflytek.aimovie.util.TaskCallback;
import java.util.Calendar;
import java.util.Date;

final class FilmPassBuyTask
		implements
			TaskCallback
{

	/**
	 * 构造影通票提交异步任务实例
	 */
	FilmPassBuyTask(BookingFilmPassActivity activity, int count)
	{
		this.activity = activity;
		ticketCount = count;
		result = null;
	}

	@Override
	public final void doWork()
	{
		result = MovieApi
				.orderFilmPass(activity.mFilmPassSimpleInfo.filmPassIid,
						ticketCount, activity.getLoginNum());
	}

	@Override
	public final void onError(Exception e)
	{
		activity.dialog.dismiss();
		DialogUtils.showShortToast(activity,
				R.string.warning_not_timeout);
		e.printStackTrace();
	}

	@Override
	public final void onSuccess()
	{
		if (result.isParsed())
		{
			DialogUtils.showShortToast(activity,
					R.string.warning_parse_fail);
			activity.dialog.dismiss();
			return;
		}

		if (result.isFailure())
		{
			if (result.appMsg.trim().equals(""))
				DialogUtils.showShortToast(activity,
						result.userMsg);
			else
				DialogUtils.showShortToast(activity,
						result.appMsg);
			activity.dialog.dismiss();
			return;
		}

		// The start date is today plus delayedDays, or the fixed periodDate when the delay is zero
		// or negative. Example: a delay of 3 on the 30th of a 31-day month sets day 33, which the
		// lenient default Calendar rolls to the 2nd of the next month.
		Date startDate = null;
		if (activity.mFilmPassSimpleInfo.delayedDays > 0)
		{
			// 时间差大于0时，在当前日期基础上加上相应天数
			Calendar calendar = Calendar.getInstance();
			calendar
					.set(Calendar.DATE,
							calendar.get(Calendar.DATE)
									+ activity.mFilmPassSimpleInfo.delayedDays);
			startDate = calendar.getTime();
		} 
		else
			startDate = activity.mFilmPassSimpleInfo.periodDate;

		// The total is perTicketPrice times ticketCount; for example 3 tickets at 40 each give
		// 120.
		FilmPassInfo pass = new FilmPassInfo(
				activity.getLoginNum(), result.orderIid, ticketCount,
				Float.valueOf(activity.perTicketPrice * ticketCount),
				activity.mFilmPassSimpleInfo.filmPassIid,
				activity.mFilmPassSimpleInfo.passName, startDate);
		// zeroPanicBuying must equal the exact string "True"; any other value, "true" included,
		// takes the payment path.
		if (activity.mFilmPassSimpleInfo.zeroPanicBuying.equals("True"))
			ActivityNavigator.showFilmPassSucceed(
					activity, pass);
		else
		{
			// 跳转支付界面
			ActivityNavigator.payFilmPass(activity, pass);
		}
		activity.dialog.dismiss();
		activity.finish();
	}

	SubmitResultResponse result;
	private final int ticketCount;
	final BookingFilmPassActivity activity;

}
