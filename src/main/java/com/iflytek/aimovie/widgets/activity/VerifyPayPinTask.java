/*
 * Prepares the selected payment plugin for pin verification on the pay screen. doWork calls
 * prepare on mPayMethodModel.plugin, which may throw PaymentException. onError shows that
 * exception's message. onSuccess starts the resend countdown, shows the verify-pay notice and
 * disables the get-pin button.
 */
package com.iflytek.aimovie.widgets.activity;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.exception.PaymentException;
import com.iflytek.aimovie.util.DialogUtils;
import com.iflytek.aimovie.util.TaskCallback;

final class VerifyPayPinTask implements TaskCallback {
    final VerifyPayPinCode activity;

    VerifyPayPinTask (VerifyPayPinCode act) {
        activity = act;
    }

    /**
     * 异步任务发生异常
     * @param e 异常信息
     */
    @Override
    public void onError(Exception e) {
        activity.dialog.dismiss();
        DialogUtils.showShortToast(activity, e.getMessage());
    }

    /**
     * 异步任务执行成功
     */
    @Override
    public void onSuccess() {
        activity.dialog.dismiss();
        //启动倒计时
        activity.startResendTimer();
        DialogUtils.showLongToast(activity, R.string.verify_pay_return);
        // VerifyResendTimerRunnable sets this button enabled again when its counter reaches zero.
        activity.btnGetPinCode.setEnabled(false);
    }

    /**
     * 异步任务开始执行
     */
    @Override
    public void doWork() throws PaymentException {
        activity.mPayMethodModel.plugin.prepare();
    }
}
