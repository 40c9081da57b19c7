/*
 * Runs a pin-code login as a TaskCallback: doWork calls MovieApi.pinLogin with the stored account
 * and pin and keeps the reply in result, then onSuccess or onError reacts on the activity. Both
 * callbacks dismiss the activity's shared dialog, so that dialog must be showing when the task
 * starts.
 */
package com.iflytek.aimovie.widgets.activity;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.service.domain.parser.UserPinResponse;
import com.iflytek.aimovie.service.remote.MovieApi;
import com.iflytek.aimovie.util.DialogUtils;
import com.iflytek.aimovie.util.TaskCallback;

/**
 * Pin-code login for UserLoginActivityBak. A successful reply moves on to queryUserInfo; failures
 * show the server's userMsg.
 */
final class PinCodeLoginBakTask implements TaskCallback {
    private final String pinCode;
    /**
     * Set only by doWork; onSuccess reads it without a null check, so it relies on doWork having
     * finished normally.
     */
    UserPinResponse result;
    final UserLoginActivityBak activity;
    private final String account;

    PinCodeLoginBakTask (UserLoginActivityBak act, String acct, String pin) {
        activity = act;
        account = acct;
        pinCode = pin;
        result = null;
    }

    /**
     * 异步任务发生异常
     * @param e 异常信息
     */
    @Override
    public void onError(Exception e) {
        //验证码验证失败停留在当前界面 接着输入
        DialogUtils.showShortToast(activity, R.string.network_error);
        activity.dialog.dismiss();
    }

    /**
     * 异步任务执行成功
     */
    @Override
    public void onSuccess() {
        activity.dialog.dismiss();
        // isParsed() true is handled as a parse failure and is tested before isSuccess, so such a
        // reply never reaches queryUserInfo.
        if (result.isParsed()) {
            DialogUtils.showShortToast(activity, R.string.parser_error);
        } else {
            if(result.isSuccess()){
                // The dialog is already dismissed; queryUserInfo shows it again.
                this.activity.queryUserInfo();
            } else {
                DialogUtils.showShortToast(activity, result.userMsg);
            }
        }
    }

    /**
     * 异步任务开始执行
     */
    @Override
    public void doWork() {
        result = MovieApi.pinLogin(account, pinCode);
    }
}
