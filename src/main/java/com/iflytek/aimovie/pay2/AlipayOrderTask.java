/*
 * Runs the first Alipay step for an AlipayPayment. doWork submits the order through MovieApi and
 * stores the reply in result, and onSuccess reads that reply, so onSuccess relies on doWork having
 * run first. For a usable reply, onSuccess appends the URL-encoded signature and an RSA sign type
 * to the returned content. It then hands that string to AlipayPayer along with the payment's
 * handler, which is a PaymentMessageHandler. Each failure path dismisses the shared progress
 * dialog, shows a toast and reports state 2 to the payment's ResultMatcher, working directly on
 * the payment's package-visible fields.
 */
package com.iflytek.aimovie.pay2;

import android.app.Activity;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.pay.channel.impl.AlipayPayer;
import com.iflytek.aimovie.service.domain.parser.AlipayResponse;
import com.iflytek.aimovie.service.domain.request.MobileOrderRequest;
import com.iflytek.aimovie.service.remote.MovieApi;
import com.iflytek.aimovie.util.DialogUtils;
import com.iflytek.aimovie.util.TaskCallback;

import java.net.URLEncoder;

final class AlipayOrderTask implements TaskCallback {
  
  final AlipayPayment payment;
  
  AlipayOrderTask(AlipayPayment payment) {
    this.payment = payment;
  }
  
  /**
   * Stays null until doWork assigns the server reply, and onSuccess reads it.
   */
  AlipayResponse result = null;

  @Override
  public final void doWork() {
    // The title is sent twice: once alone and once with the order id appended. For example, title
    // "Film" and id "42" give "Film42".
    result = MovieApi.submitAlipayOrder(new MobileOrderRequest("2001", payment.order.orderId,
            payment.order.title, String.valueOf(payment.order.title) + payment.order.orderId,
            payment.order.totalFee, payment.order.loginNum,
            payment.order.describe, payment.order.extArg));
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

    // Reports state 2, the value that every failure path in these payment classes passes to the
    // matcher.
    payment.paymentState.matches(2);
  }

  @Override
  public final void onSuccess() {
    // 服务器解析失败
    if (result.isParsed()) {
      try {
        // 隐藏当前对话框
        if (payment.progressDialog != null) {
          payment.progressDialog.dismiss();
        }
      } catch (Exception e1) {
        e1.printStackTrace();
      }

      DialogUtils.showShortToast(payment.context, R.string.pay_result_parsing_error);
      payment.paymentState.matches(2);
    } else {
      // 服务器返回错误提示
      if (!result.isSuccess()) {
        payment.progressDialog.dismiss();
        // Shows the server-supplied userMsg text rather than a fixed resource string.
        DialogUtils.showShortToast(payment.context, result.userMsg);

        payment.paymentState.matches(2);
      } else {
        // 启动支付宝接口
        String sign = result.getSign();

        try {
          // The signature is URL-encoded as UTF-8 before it goes into the pay string. An encoding
          // failure, like any other exception in this block, ends in the catch below with a
          // pay-error toast.
          String strSign = URLEncoder.encode(sign, "utf-8");
          // Builds content&sign="<encoded>"&sign_type="RSA" with literal double quotes. For
          // example, content a=1 and signature x+y give a=1&sign="x%2By"&sign_type="RSA".
          String info = result.getContent() + "&sign=\"" + strSign
                                + "\"&sign_type=\"RSA\"";

          AlipayPayer alipayPayer = new AlipayPayer();
          // The context is cast to Activity, so pay() must have been given an Activity. A
          // ClassCastException here lands in the catch block as a pay error.
          boolean started = alipayPayer.pay(info, payment.handler, (Activity) payment.context);

          if (started) {
            // Replaces the local order id with the server's id, so the later deposit-success
            // screen receives the server value.
            payment.order.orderId = result.getOrderId();
            // 销毁progress
            try {
              // 隐藏当前对话框
              if (payment.progressDialog != null) {
                payment.progressDialog.dismiss();
              }
            } catch (Exception e1) {
              e1.printStackTrace();
            }

            // The dialog closes even though the flow goes on; PaymentMessageHandler shows it again
            // when it receives status 9000.
            DialogUtils.showLongToast(payment.context, R.string.pay_checking_result);
          } else {
            // 隐藏当前对话框
            try {
              if (payment.progressDialog != null) {
                payment.progressDialog.dismiss();
              }
            } catch (Exception e1) {
              e1.printStackTrace();
            }

            DialogUtils.showShortToast(payment.context, R.string.pay_error);
            // A false return from pay() is handled like a failure: no order id is stored and state
            // 2 is reported.
            payment.paymentState.matches(2);
          }
        } catch (Exception e) {
          e.printStackTrace();
          // 隐藏当前对话框
          try {
            if (payment.progressDialog != null) {
              payment.progressDialog.dismiss();
            }
          } catch (Exception e1) {
            e1.printStackTrace();
          }

          DialogUtils.showShortToast(payment.context, R.string.pay_error);
          payment.paymentState.matches(2);
        }
      }
    }
  }

}
