/*
 * Dialog button handler shown after a successful register or password change; it finishes the
 * fragment's host activity, and does nothing if the fragment has no activity any more.
 */
package com.iflytek.aimovie.widgets.activity;

import android.app.Activity;
import android.content.DialogInterface;

final class RegisterSuccessDialogListener
		implements
			DialogInterface.OnClickListener
{

	/**
	 * 构造注册成功点击监听
	 */
	RegisterSuccessDialogListener(RegisterTask task)
	{
		this.task = task;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		Activity activity = task.fragment.getActivity();
		if (null != activity)
			activity.finish();
	}
	
	final RegisterTask task;

}
