/*
 * Login callback for the booking screen: whatever the success flag says, it reloads the activity's
 * data and, when built with submitAfterLogin true, then submits the order again.
 */
package com.iflytek.aimovie.widgets.activity;

import com.iflytek.aimovie.core.LoginCallback;

final class BookingLoginCallback implements LoginCallback
{

	/**
	 * 登陆回调
	 * 
	 * @param submitAfterLogin：登陆成功后是否提交订单
	 */
	BookingLoginCallback(BookingActivity activity, boolean submitAfterLogin)
	{
		this.activity = activity;
		this.submitAfterLogin = submitAfterLogin;
	}

	@Override
	public final void onLogin(boolean success, String userName)
	{
		activity.initData();
		if (submitAfterLogin)
		{
			activity.invokeSubmitOrder();
		}
	}
	
	private final boolean submitAfterLogin;
	final BookingActivity activity;

}
