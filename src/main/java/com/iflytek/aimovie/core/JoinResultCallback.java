/*
 * Adapts a LoginCallback to LoginResultListener so that join results reach callers written against
 * onLogin.
 */
package com.iflytek.aimovie.core;

/**
 * 把加入会员的结果交给 LoginCallback 形式的回调
 */
final class JoinResultCallback implements LoginResultListener
{
	final LoginCallback callback;

	JoinResultCallback(LoginCallback callback)
	{
		this.callback = callback;
	}

	@Override
	public void onLoginResult(boolean success, String firstOpenMembership)
	{
		// The first-open-membership value arrives in the callback's userName slot.
		callback.onLogin(success, firstOpenMembership);
	}
}
