/*
 * Background task that sends account, password and pin code to the registration service and
 * reports the outcome through the fragment. onSuccess first dismisses the fragment's progress
 * dialog, then shows a parse-failure toast, a confirmation dialog whose button closes the screen,
 * or the server message.
 */
package com.iflytek.aimovie.widgets.activity;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.service.domain.parser.PinLoginResponse;
import com.iflytek.aimovie.service.remote.MovieApi;
import com.iflytek.aimovie.util.DialogUtils;
import com.iflytek.aimovie.util.TaskCallback;
import com.iflytek.aimovie.widgets.activity.ChangeAccountPasswordActivity.ChangeAccountFragment;

final class RegisterTask
		implements
			TaskCallback
{

	/**
	 * 构造注册或修改异步任务
	 * 
	 * @param pwd
	 *            :密码
	 * @param pin
	 *            ：验证码
	 */
	RegisterTask(ChangeAccountFragment fragment, String user, String pwd,
			String pin)
	{
		this.fragment = fragment;
		account = user;
		password = pwd;
		code = pin;
		result = null;
	}

	@Override
	public final void doWork()
	{
		// The action argument is always "register"; the change-password flow uses the same
		// request, and only the success text differs through mActionTypeIsRegister.
		result = MovieApi.registerWithPin(
				"register", account, password, code);
	}

	@Override
	public final void onError(Exception e)
	{
		e.printStackTrace();
		DialogUtils.showShortToast(fragment.getActivity(),
				R.string.warning_not_timeout);
		fragment.mProgressDialog.dismiss();
	}

	@Override
	public final void onSuccess()
	{
		fragment.mProgressDialog.dismiss();
		if (result.isParsed())
		{
			DialogUtils.showShortToast(fragment.getActivity(),
					R.string.warning_parse_fail);
			return;
		}
		if (result.isSuccess())
		{
			String s;
			if (fragment.mActionTypeIsRegister)
				s = "注册成功!";
			else
				s = "修改成功!";
			DialogUtils.showAlertDialog(fragment.getActivity(),
					s, new RegisterSuccessDialogListener(this));
		}
		else
		{
			DialogUtils.showShortToast(fragment.getActivity(),
					result.userMsg);
		}
	}

	PinLoginResponse result;
	private final String code;
	private final String account;
	private final String password;
	final ChangeAccountFragment fragment;

}
