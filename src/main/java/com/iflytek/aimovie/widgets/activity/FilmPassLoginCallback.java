/*
 * Login callback for the film-pass screen: whatever the success flag says, it reruns the
 * activity's calculate and, if built with submitAfterLogin true, then submits the order again.
 */
package com.iflytek.aimovie.widgets.activity;

import com.iflytek.aimovie.core.LoginCallback;

final class FilmPassLoginCallback implements LoginCallback
{

	/**
	 * 构造登陆监听回调
	 */
	FilmPassLoginCallback(BookingFilmPassActivity activity, boolean submitAfterLogin)
	{
		this.activity = activity;
		this.submitAfterLogin = submitAfterLogin;
	}

	@Override
	public final void onLogin(boolean success, String userName)
	{
		activity.calculate();
		if (submitAfterLogin)
		{
			activity.invokeSubmitOrder();
		}
	}

	private final boolean submitAfterLogin;
	final BookingFilmPassActivity activity;

}
