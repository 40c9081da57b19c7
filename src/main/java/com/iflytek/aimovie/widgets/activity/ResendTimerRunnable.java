/*
 * Drives the backup login screen's resend countdown by reposting itself on the activity's handler.
 */
package com.iflytek.aimovie.widgets.activity;

import com.iflytek.aimovie.R;

/**
 * 每秒刷新按钮文字 进行重发倒计时
 */
final class ResendTimerRunnable implements Runnable {
    final UserLoginActivityBak activity;
    ResendTimerRunnable(UserLoginActivityBak act) {activity = act;}

    @Override
    public final void run() {
        // The decrement comes before the check. With resendSeconds at 3, the first two ticks show
        // 2 and 1 and repost; the third tick reaches 0 and takes the reset branch without
        // reposting.
        activity.resendSeconds --;

        if(activity.resendSeconds>0) {
            activity.btnGetPinCode.setText(String.format(
                    activity.getString(R.string.get_verification_code_timer)
                    , activity.resendSeconds));
            //隔一秒执行一次 使计时显示在秒
            activity.handler.postDelayed(this, 1000);
        } else {
            //重置button的文本信息 由等待倒计时 变为重新获取验证码
            activity.btnGetPinCode.setText(activity.getString(R.string.get_verification_code_resend));
            activity.btnGetPinCode.setEnabled(true);
        }
    }
}
