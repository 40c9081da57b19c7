/*
 * Queries the club user status for an account from the login fragment. On success it stores the
 * status and the login number, and it refreshes user info in every case. onSuccess derives member
 * or non-member from the stored state, loads the broadcast for that status and finishes the host
 * activity with RESULT_OK. result is set only in doWork, so onSuccess depends on it having run.
 */
package com.iflytek.aimovie.widgets.activity;

import android.app.Activity;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.core.ActivityNavigator;
import com.iflytek.aimovie.core.BroadcastManager;
import com.iflytek.aimovie.core.UserPrefs;
import com.iflytek.aimovie.service.domain.parser.ClubUserStatusResponse;
import com.iflytek.aimovie.service.remote.MovieApi;
import com.iflytek.aimovie.util.CommonUtils;
import com.iflytek.aimovie.util.DialogUtils;
import com.iflytek.aimovie.util.TaskCallback;

final class MembershipLoginTask implements TaskCallback {
	final UserLoginActivity.UserLoginFragment fragment;
	private final String account;
	ClubUserStatusResponse result;
	
	MembershipLoginTask (UserLoginActivity.UserLoginFragment frag, String acct) {
		fragment = frag;
		account = acct;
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
		// When isParsed() returns true the parser-error toast is shown; otherwise isSuccess()
		// decides between finishing and showing userMsg.
		if (result.isParsed()) {
			DialogUtils.showShortToast(fragment.getActivity(),  R.string.parser_error);
		} else if(result.isSuccess()){
			// Reads the state that doWork stored in the global app, not result itself; a true
			// parseFlag gives 会员 and a false one gives 非会员.
			boolean isMember = ActivityNavigator.parseFlag(fragment.getGlobalApp()
					.getUserState());
			String status = isMember ? "会员" : "非会员";
			BroadcastManager.getInstance().loadBroadcast(this.fragment.getActivity(), status);
			//登录状态
			Activity activity = fragment.getActivity();
			activity.setResult(Activity.RESULT_OK);
			CommonUtils.hideKeyboard(activity.getCurrentFocus());
			activity.finish();
		}else{
			DialogUtils.showShortToast(fragment.getActivity(), result.userMsg);
		}
		
	}

	/**
	 * 异步任务开始执行
	 */
	@Override
	public void doWork() {
		result = MovieApi.queryClubUserStatus(account, "");
		if (result.isSuccess()) {
			fragment.getGlobalApp().setUserState(result.getUserStatus());
			//把登陆的用户名 保存下来
			UserPrefs.getInstance().setLoginNum(account);
		}
		ActivityNavigator.refreshUserInfo(fragment.getActivity(), account);
	}
}
