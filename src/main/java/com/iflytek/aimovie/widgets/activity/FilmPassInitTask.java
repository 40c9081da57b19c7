/*
 * Background task that prepares the film-pass booking screen: it fills in the user's club status
 * when the activity has none yet, refetches the pass details when an id is given, then lets the
 * activity build its view. Each remote step writes its result only on success, so a failed call
 * leaves the earlier status or pass info in place.
 */
package com.iflytek.aimovie.widgets.activity;

import com.iflytek.aimovie.service.domain.parser.ClubUserStatusResponse;
import com.iflytek.aimovie.service.domain.parser.FilmPassParser;
import com.iflytek.aimovie.service.remote.MovieApi;
import com.iflytek.aimovie.util.TaskCallback;

final class FilmPassInitTask
		implements
			TaskCallback
{

	/**
	 * 构建影通票初始化异步任务
	 * 
	 * @param filmPassId
	 *            :影通票ID
	 */
	FilmPassInitTask(BookingFilmPassActivity activity, String filmPassId)
	{
		this.activity = activity;
		this.filmPassId = filmPassId;
	}

	@Override
	public final void doWork()
	{

		if (activity.getUserState().equals(""))
		{
			// 用户状态为空，查询会员状态
			ClubUserStatusResponse ret = MovieApi
					.queryClubUserStatus(activity.getLoginNum(),
							"");
			if (ret.isSuccess())
			{
				// 将获取到的用户状态保存到全局应用对象
				activity.getGlobalApp().setUserState(
						ret.getUserStatus());
			}
		}

		FilmPassParser retFilmPass = null;
		// A null or empty id skips the refetch, so initView uses the pass info the activity
		// already holds.
		if ((filmPassId != null) && !filmPassId.equals(""))
		{
			// 如果影通票ID不为空，重新获取影通票信息
			retFilmPass = MovieApi
					.queryFilmPass(filmPassId);
			if (retFilmPass.isSuccess())
			{
				activity.mFilmPassSimpleInfo = retFilmPass
						.getFilmPass();
			}
		}
	}

	@Override
	public final void onError(Exception e)
	{
		e.printStackTrace();
		// As after a failed fetch, the view shows the pass info the screen was opened with.
		activity.initView();
		activity.dialog.dismiss();
	}

	@Override
	public final void onSuccess()
	{
		activity.initView();
		activity.dialog.dismiss();
	}

	private final String filmPassId;
	final BookingFilmPassActivity activity;

}
