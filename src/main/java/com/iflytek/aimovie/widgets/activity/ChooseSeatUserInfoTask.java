/*
 * Background task that refreshes the logged-in user's club status before the seat chooser loads
 * its layout. doWork queries the status for the login number with an empty second argument. On
 * success the status goes to the global app and loadSeatLayout starts the next step; a parse or
 * status failure only toasts and dismisses the dialog, so the layout is not loaded.
 */
package com.iflytek.aimovie.widgets.activity;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.service.domain.parser.ClubUserStatusResponse;
import com.iflytek.aimovie.service.remote.MovieApi;
import com.iflytek.aimovie.util.DialogUtils;
import com.iflytek.aimovie.util.TaskCallback;

final class ChooseSeatUserInfoTask
		implements
			TaskCallback
{

	/**
	 * 构造选座用户数据更新任务
	 */
	ChooseSeatUserInfoTask(ChooseSeatActivity activity)
	{
		this.activity = activity;
		result = null;
	}

	@Override
	public final void doWork()
	{
		result = MovieApi.queryClubUserStatus(activity.getLoginNum(), "");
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
		if (result.isParsed())
		{
			DialogUtils.showShortToast(activity,
					R.string.warning_parse_fail);
			activity.dialog.dismiss();
			return;
		}
		if (!result.isSuccess())
		{
			DialogUtils.showShortToast(activity,
					result.userMsg);
			activity.dialog.dismiss();
			return;
		} 
		else
		{
			// 用户状态更新成功，将用户状态传递给GlobalApp
			activity.getGlobalApp().setUserState(
					result.getUserStatus());

			activity.loadSeatLayout();
			return;
		}
	}

	ClubUserStatusResponse result;
	final ChooseSeatActivity activity;

}
