/*
 * Logs in from the login fragment, either with account and password or with account and pin code,
 * and on success asks the fragment to query user info. doWork picks the call through
 * isAccountLoginType and stores the response in result. onSuccess reads that response after
 * dismissing mProgressDialog.
 */
package com.iflytek.aimovie.widgets.activity;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.service.domain.parser.BaseResponse;
import com.iflytek.aimovie.service.remote.MovieApi;
import com.iflytek.aimovie.util.DialogUtils;
import com.iflytek.aimovie.util.TaskCallback;

final class LoginTask implements TaskCallback {
	final UserLoginActivity.UserLoginFragment fragment;
	private final String account;
	private final String password;
	private final String pinCode;
	BaseResponse result;
	
	LoginTask (UserLoginActivity.UserLoginFragment frag, String acct, String pwd, String pin) {
		fragment = frag;
		account = acct;
		password = pwd;
		pinCode = pin;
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
		// on to isSuccess() and userMsg.
		if (result.isParsed()) {
			DialogUtils.showShortToast(fragment.getActivity(),  R.string.parser_error);
		} else if(result.isSuccess()){
	            this.fragment.queryUserInfo();
		}else{
			DialogUtils.showShortToast(fragment.getActivity(), result.userMsg);
		}
		
	}

	/**
	 * 异步任务开始执行
	 */
	@Override
	public void doWork() {
		// pinCode is ignored on the password branch, and password is ignored on the pin branch.
		if (fragment.isAccountLoginType()) {
			result = MovieApi.login(account, password);
		} else {
			result = MovieApi.pinLogin(account, pinCode);
		}	
	}
}
