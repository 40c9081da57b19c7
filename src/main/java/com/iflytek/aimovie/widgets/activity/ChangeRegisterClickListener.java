/*
 * Click handler for the register button that calls the same fragment method as
 * ChangePasswordClickListener, so registering and changing the password share one entry point.
 */
package com.iflytek.aimovie.widgets.activity;

import android.view.View;
import com.iflytek.aimovie.widgets.activity.ChangeAccountPasswordActivity.ChangeAccountFragment;

final class ChangeRegisterClickListener
		implements
			android.view.View.OnClickListener
{

	/**
	 * 构造注册点击事件监听
	 */
	ChangeRegisterClickListener(ChangeAccountFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v)
	{
		fragment.onInvokeRegisterOrChangePassword();
	}
	
	final ChangeAccountFragment fragment;

}
