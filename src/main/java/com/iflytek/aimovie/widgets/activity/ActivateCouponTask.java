/*
 * Runs one coupon exchange for a mobile number, coupon number and password, and reports the
 * outcome on the activity that created it. doWork stores the MovieApi.exchangeCoupon response in
 * result. onSuccess then reads that response, so it depends on doWork having run first. onError
 * handles a thrown exception instead. Both callbacks dismiss the activity's mDialog before they
 * show anything.
 */
package com.iflytek.aimovie.widgets.activity;

import android.app.Activity;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.service.domain.parser.CouponExchangeParser;
import com.iflytek.aimovie.service.remote.MovieApi;
import com.iflytek.aimovie.util.CommonUtils;
import com.iflytek.aimovie.util.DialogUtils;
import com.iflytek.aimovie.util.TaskCallback;
import com.iflytek.aimovie.widgets.broadcasts.BalanceChangeBroadcast;

/**
 * Exchanges a coupon by its number and password for the mobile number. On success it shows the
 * result, sets RESULT_OK and clears the input.
 */
final class ActivateCouponTask implements TaskCallback {
    final ActivateCouponActivity activity;
    private final String mobileNumber;
    private final String exchangeNo;
    private final String exchangePwd;
    /**
     * Null until doWork assigns it, so calling onSuccess without a completed doWork would throw a
     * NullPointerException.
     */
    CouponExchangeParser result;
    ActivateCouponTask (ActivateCouponActivity act, String mobileNumber, String exchangeNo, String exchangePwd) {
        activity = act;
        this.mobileNumber = mobileNumber;
        this.exchangeNo = exchangeNo;
        this.exchangePwd = exchangePwd;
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
        activity.mDialog.dismiss();
    }

    /**
     * 异步任务执行成功
     */
    @Override
    public void onSuccess() {
        activity.mDialog.dismiss();
        // When isParsed() returns true the parser-error toast is shown; isSuccess() and userMsg
        // are consulted only when it returns false.
        if (result.isParsed()) {
            DialogUtils.showShortToast(activity, R.string.parser_error);
        } else if(result.isSuccess()){
            //关闭软键盘
            CommonUtils.hideKeyboard(activity.getCurrentFocus());
            String tips = "激活成功";
            // For a recharge coupon the message gains a second line with cashAmount run through
            // formatMoney and followed by 元, and a balance-change broadcast is sent.
            if (result.getCoupon().isRechargeCoupon()) { //充值券
                tips = "使用充值券成功";
                tips += "\n您的账户已经成功充值"
                        + CommonUtils.formatMoney(result.getCoupon().cashAmount) + "元";
                //发送余额变化通知
                BalanceChangeBroadcast.sendBalanceChange(activity);
            }

            // If the AutoFinish extra is missing it defaults to false, which gives the plain info
            // dialog; only when it is true is ActivateFinishListener attached to an alert dialog.
            if (activity.getIntent().getBooleanExtra("AutoFinish", false)) {
                DialogUtils.showAlertDialog(activity, tips, new ActivateFinishListener(this));
            } else {
                DialogUtils.showInfoDialog(activity, tips);
            }
            // Runs after either dialog is shown, so RESULT_OK is set and the input is cleared in
            // both cases.
            activity.setResult(Activity.RESULT_OK);
            activity.clearInput();
        }else{
            DialogUtils.showShortToast(activity, result.userMsg);
        }

    }

    /**
     * 异步任务开始执行
     */
    @Override
    public void doWork() {
        result = MovieApi.exchangeCoupon(mobileNumber, exchangeNo, exchangePwd);
    }
}
