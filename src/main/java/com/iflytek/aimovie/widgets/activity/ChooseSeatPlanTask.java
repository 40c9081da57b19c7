/*
 * Background task that fetches the hall seat plan for the order's cinema, showing time and hall,
 * stores the raw reply on the activity, and on success extracts the plan and asks the activity to
 * draw it.
 */
package com.iflytek.aimovie.widgets.activity;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.service.remote.MovieApi;
import com.iflytek.aimovie.util.DialogUtils;
import com.iflytek.aimovie.util.TaskCallback;

final class ChooseSeatPlanTask
		implements
			TaskCallback
{

	/**
	 * 构造获取座位布局任务
	 */
	ChooseSeatPlanTask(ChooseSeatActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void doWork()
	{
		activity.mSeatPlanRet = MovieApi
				.querySeatPlan(activity.mOrderInfo.cinemaId, activity.mOrderInfo.showingDateTime,
						activity.mOrderInfo.hallId);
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
		// A true isParsed() result closes the whole screen, as there is no plan to draw; a failed
		// status only shows the server message and dismisses the dialog.
		if (activity.mSeatPlanRet.isParsed())
		{
			DialogUtils.showShortToast(activity,
					R.string.warning_parse_fail);
			activity.finish();
			return;
		}

		if (!activity.mSeatPlanRet.isSuccess())
		{
			DialogUtils.showShortToast(activity,
					activity.mSeatPlanRet.userMsg);
			activity.dialog.dismiss();
			return;
		}

		activity.mSeatPlan = activity.mSeatPlanRet.getSeatPlan();

		activity.drawLayout();
	}

	final ChooseSeatActivity activity;

}
