/*
 * Background task that asks the service to send a registration pin code to the given mobile
 * number; the progress dialog is dismissed in every outcome. On success it starts the fragment's
 * countdown, locks the mobile field and send button so the number cannot change while the code is
 * pending, and moves focus to the pin field; otherwise it toasts.
 */
package com.iflytek.aimovie.widgets.activity;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.service.domain.parser.RegisterPinResponse;
import com.iflytek.aimovie.service.remote.MovieApi;
import com.iflytek.aimovie.util.DialogUtils;
import com.iflytek.aimovie.util.TaskCallback;
import com.iflytek.aimovie.widgets.activity.ChangeAccountPasswordActivity.ChangeAccountFragment;

final class SendPinCodeTask
		implements
			TaskCallback
{

	/**
	 * 构造发送验证码异步任务
	 */
	SendPinCodeTask(ChangeAccountFragment fragment, String user)
	{
		this.fragment = fragment;
		mobile = user;
		result = null;
	}

	@Override
	public final void doWork()
	{

		result = MovieApi.sendRegisterPin(mobile);
	}

	@Override
	public final void onError(Exception e)
	{
		e.printStackTrace();
		DialogUtils.showShortToast(fragment.getActivity(),
				R.string.warning_not_timeout);
		fragment.mProgressDialog.dismiss();
		return;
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
			// The send button stays disabled until the countdown runnable re-enables it at zero.
			fragment.startTimer();
			fragment.input_mobile.setEnabled(false);
			fragment.btn_send_pin_code.setEnabled(false);
			fragment.input_pin_code.requestFocus();
		}
		else
		{
			DialogUtils.showShortToast(fragment.getActivity(),
					result.userMsg);
		}
	}

	RegisterPinResponse result;
	private final String mobile;
	final ChangeAccountFragment fragment;

}
