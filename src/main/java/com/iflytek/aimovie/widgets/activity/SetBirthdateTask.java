/*
 * Submits a birthdate as a TaskCallback: doWork stores the server reply in result, then onSuccess
 * or onError updates the fragment's screen. Both callbacks dismiss the fragment's mProgressDialog,
 * so it must be showing before the task starts. The toasts use fragment.getActivity(), so the
 * fragment is expected to still be attached when the callbacks run.
 */
package com.iflytek.aimovie.widgets.activity;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.core.GlobalApp;
import com.iflytek.aimovie.service.domain.parser.BirthdateResponse;
import com.iflytek.aimovie.service.remote.MovieApi;
import com.iflytek.aimovie.util.DialogUtils;
import com.iflytek.aimovie.util.TaskCallback;

/**
 * Sends birthdate for the fragment's login number and reports the outcome with a toast.
 */
final class SetBirthdateTask implements TaskCallback {
	final UserLoginActivity.UserStatusFragment fragment;
	private final String birthdate;
	/**
	 * Set only by doWork and read without a null check in onSuccess.
	 */
	BirthdateResponse result;
	
	SetBirthdateTask (UserLoginActivity.UserStatusFragment frag, String date) {
		fragment = frag;
		birthdate = date;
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
		// isParsed() true is treated as a parse failure; other failures show the server's userMsg.
		if (result.isParsed()) {
			DialogUtils.showShortToast(fragment.getActivity(),  R.string.parser_error);
		} else if(result.isSuccess()){
			DialogUtils.showShortToast(fragment.getActivity(), "设置成功");
			//如果成功更新用户信息
			GlobalApp.getInstance(fragment.getActivity().getApplicationContext()).setBirthdate(birthdate);
		}else{
			DialogUtils.showShortToast(fragment.getActivity(), result.userMsg);
		}
		
	}

	/**
	 * 异步任务开始执行
	 */
	@Override
	public void doWork() {
		// The account comes from the fragment's stored login number, not from input held by this
		// task.
		result = MovieApi.submitBirthdate(fragment.getLoginNum(), birthdate);
	}
}
