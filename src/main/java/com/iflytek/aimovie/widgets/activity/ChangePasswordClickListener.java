/*
 * Click handler that forwards to the fragment's shared register-or-change-password entry point;
 * ChangeRegisterClickListener calls the same method, so both buttons act identically.
 */
package com.iflytek.aimovie.widgets.activity;

import android.view.View;
import com.iflytek.aimovie.widgets.activity.ChangeAccountPasswordActivity.ChangeAccountFragment;

final class ChangePasswordClickListener
		implements
			android.view.View.OnClickListener
{

	/**
	 * 构造修改密码点击事件监听
	 */
	ChangePasswordClickListener(ChangeAccountFragment fragment)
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
