/*
 * Pin-code card payment plugin used in steps. prepare() submits the order through MovieApi and
 * turns a parse error or server error into a PaymentException; it reads order and context, which
 * must already be set. pay() stores the context and order, reports state 1 and asks for the pin
 * through PayHelper. handleResult takes the entered pin and starts PinCodeCardOrderTask, or
 * reports failure. setResultMatcher must be called before pay().
 */
package com.iflytek.aimovie.pay2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.exception.PaymentException;
import com.iflytek.aimovie.pay.PayHelper;
import com.iflytek.aimovie.pay.PayRequestCodes;
import com.iflytek.aimovie.pay.PayResultCodes;
import com.iflytek.aimovie.pay.channel.api.PayPlugin;
import com.iflytek.aimovie.pay.channel.api.ResultMatcher;
import com.iflytek.aimovie.service.domain.info.PayRecordInfo;
import com.iflytek.aimovie.service.domain.parser.NoOpParser;
import com.iflytek.aimovie.service.remote.MovieApi;
import com.iflytek.aimovie.util.BackgroundTask;
import com.iflytek.aimovie.util.DialogUtils;
import com.iflytek.aimovie.widgets.LoadingDialog;

/**
 * 验证码卡支付插件
 * 
 */
public final class PinCodeCardPayment implements PayPlugin {

  PayRecordInfo order;

  Context context;

  private ResultMatcher paymentState;

  LoadingDialog progressDialog;

  /**
   * 上报支付失败.
   * 支付时间已用完时返回 true.
   * 
   * @return 重新开始失败则弹出默认提示
   */
  final boolean reportFailure() {
    // Returns the matcher's answer for state 2; callers show the pay-failed toast only when it is
    // false.
    return paymentState.matches(2);
  }

  @Override
  public final void prepare() throws PaymentException {
    NoOpParser response = MovieApi.submitProductOrder(order);

    // isParsed() true maps to the localized parsing-error message; otherwise a failed reply throws
    // with the server's userMsg.
    if (response.isParsed()) {
      throw new PaymentException(context.getString(R.string.pay_result_parsing_error));
    } else if (!response.isSuccess()) {
      throw new PaymentException(response.userMsg);
    }
  }

  /**
   * 支付.
   * 
   * @see com.iflytek.aimovie.pay.channel.api.PayPlugin#pay(android.content.Context, java.lang.Object)
   * @param context 上下文
   * @param obj 需要支付的参数
   */
  public final void pay(Context context, Object obj) {
    this.context = context;
    this.order = (PayRecordInfo) obj;

    // Created here but shown only in handleResult, once a pin has arrived.
    progressDialog = new LoadingDialog(this.context);

    paymentState.matches(1);

    
    // The context is cast to Activity, so pay() needs an Activity; handleResult acts on the
    // matching pinRequest code.
    PayHelper.requestPin((Activity) this.context);
  }

  /**
   * 对处理结果进到处理.
   * 
   * @see com.iflytek.aimovie.pay.channel.api.PayPlugin#handleResult(int, int, android.content.Intent)
   * @param requestCode 请求码
   * @param resultCode 结果码
   * @param cntData 返回数据
   */
  public final void handleResult(int requestCode, int resultCode, Intent cntData) {
    // Results under any other request code are ignored.
    if (requestCode == PayRequestCodes.pinRequest) {
      if (resultCode == PayResultCodes.success) {
        // The pin is read from the "PinCode" extra and stored on the order, where
        // PinCodeCardOrderTask.doWork sends it; cntData must be non-null on this path.
        String pinCode = cntData.getStringExtra("PinCode");
        order.pinCode = pinCode;

        progressDialog.setMessage(context.getString(R.string.requesting_pay_order));
        progressDialog.show();

        // 启动线程获取订单信息
        BackgroundTask.execute(new PinCodeCardOrderTask(this));
      } else {
        // Any result code other than success counts as a failure and reports state 2.
        if (!this.reportFailure()) {
          DialogUtils.showLongToast(context, R.string.pay_failed);
        }
      }
    }

  }
  
  @Override
  public final void setResultMatcher(ResultMatcher paymentState) {
    this.paymentState = paymentState;
  }

}
