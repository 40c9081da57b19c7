/*
 * Requests a registration pin for a user name from the login fragment. doWork stores the
 * sendRegisterPin response in result, and onSuccess reads it after dismissing mProgressDialog. On
 * success it starts the fragment's timer, locks the user-name field and the get-pin button, and
 * moves focus to the pin field.
 */
package com.iflytek.aimovie.widgets.activity;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.service.domain.parser.RegisterPinResponse;
import com.iflytek.aimovie.service.remote.MovieApi;
import com.iflytek.aimovie.util.DialogUtils;
import com.iflytek.aimovie.util.TaskCallback;

final class RequestPinCodeTask implements TaskCallback {
	final UserLoginActivity.UserLoginFragment fragment;
	private final String userName;
	RegisterPinResponse result;
	
	RequestPinCodeTask (UserLoginActivity.UserLoginFragment frag, String name) {
		fragment = frag;
		userName = name;
		result = null;
	}

	/**
	 * 异步任务发生异常
	 * @param e 异常信息
	 */
	@Override
	public void onError(Exception e) {
		e.printStackTrace();
		DialogUtils.showShortToast(fragment.getActivity(),R.string.network_error);
		fragment.mProgressDialog.dismiss();
	}

	/**
	 * 异步任务执行成功
	 */
	@Override
	public void onSuccess() {
		fragment.mProgressDialog.dismiss();
		// When isParsed() returns true the parser-error toast is shown; only a false value leads
		// on to isSuccess().
		if (result.isParsed()) {
			DialogUtils.showShortToast(fragment.getActivity(),  R.string.parser_error);
		} else if(result.isSuccess()){
			fragment.startTimer();
			//设置不可编辑
			fragment.user_name.setEnabled(false);
			// PinCodeCountdown re-enables this button once mTempTime reaches zero.
			fragment.btn_get_pin_code.setEnabled(false);
			fragment.user_pin_code.requestFocus();
		}else{
			DialogUtils.showShortToast(fragment.getActivity(), result.userMsg);
		}
		
	}

	/**
	 * 异步任务开始执行
	 */
	@Override
	public void doWork() {
		//请求验证码
		result = MovieApi.sendRegisterPin(userName);
	}
}
