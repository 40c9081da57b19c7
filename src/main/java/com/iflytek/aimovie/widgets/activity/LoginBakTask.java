/*
 * Looks up the club user status for one account from the backup login screen and finishes that
 * screen with RESULT_OK on success. doWork calls queryClubUserStatus with an empty second argument
 * and stores the reply in result, which onSuccess reads afterwards. Both onSuccess and onError
 * dismiss the activity's dialog before they report.
 */
package com.iflytek.aimovie.widgets.activity;

import android.app.Activity;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.core.ActivityNavigator;
import com.iflytek.aimovie.core.UserPrefs;
import com.iflytek.aimovie.service.domain.parser.ClubUserStatusResponse;
import com.iflytek.aimovie.service.remote.MovieApi;
import com.iflytek.aimovie.util.CommonUtils;
import com.iflytek.aimovie.util.DialogUtils;
import com.iflytek.aimovie.util.TaskCallback;

final class LoginBakTask implements TaskCallback {
    final UserLoginActivityBak activity;
    private final String account;
    ClubUserStatusResponse result;

    LoginBakTask (UserLoginActivityBak act, String acct) {
        activity = act;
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
        DialogUtils.showShortToast(activity, R.string.network_error);
        activity.dialog.dismiss();
    }

    /**
     * 异步任务执行成功
     */
    @Override
    public void onSuccess() {
        activity.dialog.dismiss();
        // When isParsed() returns true the parser-error toast is shown; otherwise isSuccess()
        // decides between finishing the screen and showing the server's userMsg.
        if (result.isParsed()) {
            DialogUtils.showShortToast(activity,  R.string.parser_error);
        } else if(result.isSuccess()){
            //登录状态
            activity.setResult(Activity.RESULT_OK);
            CommonUtils.hideKeyboard(activity.getCurrentFocus());
            activity.finish();
        }else{
            DialogUtils.showShortToast(activity, result.userMsg);
        }

    }

    /**
     * 异步任务开始执行
     */
    @Override
    public void doWork() {
        result = MovieApi.queryClubUserStatus(account, "");
        // The global user state and the saved login number change only on success, so a failed
        // query leaves both as they were.
        if (result.isSuccess()) {
            activity.getGlobalApp().setUserState(result.getUserStatus());
            //把登陆的用户名 保存下来
            UserPrefs.getInstance().setLoginNum(account);
        }
        // Runs whether or not the query succeeded.
        ActivityNavigator.refreshUserInfo(activity, account);
    }
}
