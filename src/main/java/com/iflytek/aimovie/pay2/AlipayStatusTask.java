/*
 * Second Alipay step: sends the order info and signature taken from Alipay's result back to the
 * server through MovieApi, then acts on the reply. doWork stores the reply in result and onSuccess
 * reads it, so onSuccess depends on doWork having run. onSuccess closes the dialog first. A reply
 * whose result status is "2" opens the deposit-success screen; each other outcome reports state 2
 * to the payment's ResultMatcher, usually with a toast.
 */
package com.iflytek.aimovie.pay2;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.core.ActivityNavigator;
import com.iflytek.aimovie.service.domain.parser.AlipayResponse;
import com.iflytek.aimovie.service.domain.request.SignedContentRequest;
import com.iflytek.aimovie.service.remote.MovieApi;
import com.iflytek.aimovie.util.DialogUtils;
import com.iflytek.aimovie.util.TaskCallback;

final class AlipayStatusTask implements TaskCallback {
  
  final AlipayPayment payment;
  
  AlipayStatusTask(AlipayPayment payment, String orderInfo, String sign) {
    this.payment = payment;
    this.orderInfo = orderInfo;
    this.sign = sign;
  }
  
  /**
   * Null until doWork assigns the server reply.
   */
  AlipayResponse result = null;
  
  private final String orderInfo;
  private final String sign;

  @Override
  public final void doWork() {
    // Passes the order info and the signature as the two separate strings PaymentMessageHandler
    // split out of the Alipay result.
    result = MovieApi.checkAlipayPayment(new SignedContentRequest("2002", orderInfo, sign));
  }

  @Override
  public final void onError(Exception e) {
    e.printStackTrace();
    DialogUtils.showShortToast(payment.context, R.string.server_error);

    try {
      // 隐藏当前对话框
      if (payment.progressDialog != null) {
        payment.progressDialog.dismiss();
      }
    } catch (Exception e1) {
      e1.printStackTrace();
    }

    payment.paymentState.matches(2);
  }

  @Override
  public final void onSuccess() {
    // 隐藏当前对话框
    try {
      if (payment.progressDialog != null) {
        payment.progressDialog.dismiss();
      }
    } catch (Exception e1) {
      e1.printStackTrace();
    }

    // 服务器解析失败
    if (result.isParsed()) {
      DialogUtils.showShortToast(payment.context, R.string.pay_result_parsing_error);
      payment.paymentState.matches(2);
    } else {
      if (result.isSuccess()) {
        try {
          // 展示成功界面
          if (result.getResultStatus().equals("2")) {
            ActivityNavigator.showDepositSucceed(payment.context, payment.order);
          } else if (!payment.paymentState.matches(2)) {
            DialogUtils.showShortToast(payment.context, R.string.pay_failed);
          }
        } catch (Exception e) {
          e.printStackTrace();
          DialogUtils.showShortToast(payment.context, R.string.pay_error);
          payment.paymentState.matches(2);
        }
      } else {
        // 服务器返回错误提示
        DialogUtils.showShortToast(payment.context, result.userMsg);
        payment.paymentState.matches(2);
      }
    }
  }

}
