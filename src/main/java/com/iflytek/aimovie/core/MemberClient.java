/*
 * Entry point for joining membership. join checks login and network, then runs MemberJoinTask
 * through BackgroundTask. That task reads channel and source from this object when it submits the
 * request.
 */
package com.iflytek.aimovie.core;

import android.content.Context;
import android.view.View;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.util.BackgroundTask;
import com.iflytek.aimovie.util.DialogUtils;

/**
 * 加入爱电影VIP会员：需要先登录，且只对电信用户开放；加入后从服务器刷新会员状态
 */
public final class MemberClient
{
	final Context context;
	/**
	 * Both fields default to "" and are passed to the join request as they are.
	 */
	String channel = "";
	String source = "";

	public MemberClient(Context context)
	{
		this.context = context;
	}

	public void setChannel(String channel)
	{
		this.channel = channel;
	}

	/**
	 * Writes the same field as setChannel, so whichever setter is called last wins.
	 */
	public void setChannelId(String channelId)
	{
		this.channel = channelId;
	}

	public void setSource(String source)
	{
		this.source = source;
	}

	public void join(String mobile, View anchor, LoginResultListener listener)
	{
		// mobile must be non-null. An empty mobile opens the login screen instead, and the
		// listener is never called on this path.
		if (mobile.equals(""))
		{
			ActivityNavigator.startUserLogin(context);
		}
		else if (!GlobalApp.getInstance(context.getApplicationContext()).isTelcom())
		{
			// Non-Telecom users get a toast only, and again the listener is not called.
			DialogUtils.showShortToast(context, R.string.m_member_exclude_diff_network);
		}
		else
		{
			BackgroundTask.execute(new MemberJoinTask(this, mobile, listener));
		}
	}

	public void openMember(String mobile, View anchor, LoginCallback callback)
	{
		// openMember and requestJoin both wrap the callback identically and go through join.
		join(mobile, anchor, new JoinResultCallback(callback));
	}

	public void requestJoin(String mobile, View anchor, LoginCallback callback)
	{
		join(mobile, anchor, new JoinResultCallback(callback));
	}
}
