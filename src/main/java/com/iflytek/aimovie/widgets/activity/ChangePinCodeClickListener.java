/*
 * Click handler for the send-verification-code button that delegates to the fragment's
 * onSendPinCode; it keeps no state of its own and ignores the clicked view.
 */
package com.iflytek.aimovie.widgets.activity;

import android.view.View;
import com.iflytek.aimovie.widgets.activity.ChangeAccountPasswordActivity.ChangeAccountFragment;

final class ChangePinCodeClickListener
		implements
			android.view.View.OnClickListener
{

	/**
	 * 构造获取验证码点击事件监听
	 */
	ChangePinCodeClickListener(ChangeAccountPasswordActivity.ChangeAccountFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v)
	{
		fragment.onSendPinCode();
	}
	
	final ChangeAccountFragment fragment;

}
