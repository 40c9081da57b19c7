/*
 * Click handler for member tag views that routes by login state: with an empty login number it
 * opens login and shows an auth warning, otherwise telecom users get the member channel and others
 * the membership upgrade.
 */
package com.iflytek.aimovie.widgets.activity;

import android.view.View;
import com.iflytek.aimovie.R;
import com.iflytek.aimovie.core.ActivityNavigator;
import com.iflytek.aimovie.core.GlobalApp;
import com.iflytek.aimovie.util.DialogUtils;

final class TagActionClickListener
		implements
			android.view.View.OnClickListener
{

	/**
	 * 构造标签操作点击事件监听
	 */
	TagActionClickListener(BaseActivity activity, View v)
	{
		this.activity = activity;
		this.view = v;
	}

	@Override
	public final void onClick(View v)
	{
		if (activity.getLoginNum().equals(""))
		{
			// 未登录，跳转至登陆界面
			ActivityNavigator
					.startUserLogin(activity);
			
			DialogUtils.showShortToast(activity, R.string.warning_user_need_auth);
		} 
		else if (GlobalApp.getInstance(
				activity.getApplicationContext()).isTelcom())
		{
			// 电信用户
			ActivityNavigator.openMemberChannel(
					activity, view.getTag().toString());
		}
		else
		{
			// In both member branches the tag of the view given to the constructor, not the
			// clicked view, supplies the argument, so that view needs a non-null tag.
			ActivityNavigator.openUpgradeMembership(
					activity, view.getTag().toString());
		}
	}
	
	final BaseActivity activity;
	private final View view;

}
