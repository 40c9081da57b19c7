/*
 * doWork submits the membership relation and queries the user status only if the submit succeeded.
 * onSuccess updates the global user state, broadcasts a coin change and reports success. On
 * failure paths it shows a toast and reports failure. Every path through onSuccess or onError
 * calls the listener exactly once.
 */
package com.iflytek.aimovie.core;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.service.domain.parser.ClubUserInfoResponse;
import com.iflytek.aimovie.service.domain.parser.ClubUserStatusResponse;
import com.iflytek.aimovie.service.remote.MovieApi;
import com.iflytek.aimovie.util.DialogUtils;
import com.iflytek.aimovie.util.Logger;
import com.iflytek.aimovie.util.TaskCallback;
import com.iflytek.aimovie.widgets.broadcasts.MovieCoinChangeBroadcast;

/**
 * 后台加入会员（9008 会员渠道关联），成功后查询会员状态（1301）并通知影币变化
 */
final class MemberJoinTask implements TaskCallback
{
	final MemberClient client;
	private final String mobile;
	private final LoginResultListener listener;
	ClubUserInfoResponse joinResult = null;
	/**
	 * Stays null when the join fails. onSuccess reads it only inside the branch where the join
	 * succeeded.
	 */
	ClubUserStatusResponse stateResult = null;

	MemberJoinTask(MemberClient client, String mobile, LoginResultListener listener)
	{
		this.client = client;
		this.mobile = mobile;
		this.listener = listener;
	}

	@Override
	public void doWork()
	{
		// The fixed "会员" and "" arguments go to the server with the channel and source taken from
		// the client.
		joinResult = MovieApi.submitRelation(mobile, client.channel, "会员", "", client.source);
		if (joinResult.isSuccess())
			stateResult = MovieApi.queryClubUserStatus(mobile, "");
	}

	@Override
	public void onSuccess()
	{
		Logger.logInfo("member", "加入会员：" + joinResult.userMsg);
		if (joinResult.isSuccess())
		{
			// The global user state is updated only when the status query also succeeded. The coin
			// broadcast and the success report still happen otherwise.
			if (stateResult.isSuccess())
				GlobalApp.getInstance(client.context.getApplicationContext()).setUserState(stateResult.getUserStatus());
			// 首次加入送的影币由影币广播刷新显示
			MovieCoinChangeBroadcast.sendMovieCoinChange(client.context);
			listener.onLoginResult(true, joinResult.getFirstOpenMembership());
			return;
		}
		// A parsed failure shows the generic system_busy text. Otherwise the server's userMsg is
		// shown.
		if (joinResult.isParsed())
			DialogUtils.showShortToast(client.context, R.string.system_busy);
		else
			DialogUtils.showShortToast(client.context, joinResult.userMsg);
		listener.onLoginResult(false, "");
	}

	@Override
	public void onError(Exception e)
	{
		e.printStackTrace();
		DialogUtils.showShortToast(client.context, R.string.network_error);
		// Network or other exceptions are reported as a failure with an empty membership value.
		listener.onLoginResult(false, "");
	}
}
