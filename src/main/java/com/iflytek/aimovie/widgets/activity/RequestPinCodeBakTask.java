/*
 * Requests a registration pin for a user name on the backup login screen. doWork stores the
 * MovieApi.sendRegisterPin response in result. onSuccess dismisses the dialog, then reports a
 * parse failure, shows userMsg, or starts the resend timer. On success the user-name field and the
 * get-pin button are disabled and focus moves to the pin field.
 */
package com.iflytek.aimovie.widgets.activity;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.service.domain.parser.RegisterPinResponse;
import com.iflytek.aimovie.service.remote.MovieApi;
import com.iflytek.aimovie.util.DialogUtils;
import com.iflytek.aimovie.util.TaskCallback;

final class RequestPinCodeBakTask implements TaskCallback {
    final UserLoginActivityBak activity;
    private final String userName;
    RegisterPinResponse result;

    RequestPinCodeBakTask (UserLoginActivityBak act, String name) {
        activity = act;
        userName = name;
        result = null;
    }

    /**
     * 异步任务发生异常
     *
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
        // When isParsed() returns true the parser-error toast is shown; only a false value leads
        // on to isSuccess().
        if (result.isParsed()) {
            DialogUtils.showShortToast(activity, R.string.parser_error);
        } else if(result.isSuccess()){
            //启动倒计时
            activity.startResendTimer();
            //设置不可编辑
            activity.txtUserName.setEnabled(false);
            // ResendTimerRunnable, in this package, sets this button enabled again when its
            // counter reaches zero.
            activity.btnGetPinCode.setEnabled(false);
            activity.txtPinCode.requestFocus();
        }else{
            DialogUtils.showShortToast(activity, result.userMsg);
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
