/*
 * Submits a pin-code order for a PinCodePayment and shows the result. doWork sends the order with
 * the pin set by PinCodePayment.handleResult, passing an empty string where the card task passes
 * the card number, and stores the reply in result. onSuccess closes the dialog, then either stores
 * the server's order id and opens the deposit-success screen, or shows a toast and calls
 * reportFailure.
 */
package com.iflytek.aimovie.pay2;

import android.util.Log;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.core.ActivityNavigator;
import com.iflytek.aimovie.service.domain.parser.PayCompletionResponse;
import com.iflytek.aimovie.service.domain.request.ProductOrderRequest;
import com.iflytek.aimovie.service.remote.MovieApi;
import com.iflytek.aimovie.util.DialogUtils;
import com.iflytek.aimovie.util.TaskCallback;

final class PinCodeOrderTask implements TaskCallback {
  
  final PinCodePayment payment;
  
  PinCodeOrderTask(PinCodePayment payment) {
    this.payment = payment;
  }
  
  /**
   * Assigned by doWork and read by onSuccess, which relies on doWork having run.
   */
  PayCompletionResponse result = null;

  @Override
  public final void doWork() {
    result = MovieApi.queryRedeemInfo(new ProductOrderRequest("2007",
        payment.order.orderId, payment.order.loginNum, payment.order.describe,
        payment.order.totalFee, payment.order.describe, payment.order.title,
        payment.order.pinCode, payment.order.extArg,""));
    Log.w("jdoe", "ddddddddddddd");
  }

  @Override
  public final void onError(Exception e) {
    e.printStackTrace();
    DialogUtils.showShortToast(payment.context, R.string.server_error);
    // The dialog created in pay() must exist here, because it is dismissed without a null check.
    payment.progressDialog.dismiss();
    payment.reportFailure();
  }

  @Override
  public final void onSuccess() {
    payment.progressDialog.dismiss();
    // 服务器解析失败
    if (result.isParsed()) {
      DialogUtils.showShortToast(payment.context, R.string.pay_result_parsing_error);
      payment.reportFailure();
    } else {
      // 服务器返回错误提示
      if (!result.isSuccess()) {
        DialogUtils.showLongToast(payment.context, result.userMsg);
        payment.reportFailure();
      } else {
        // The server's order id replaces the local one before the success screen opens.
        payment.order.orderId = result.getOrderId();
        ActivityNavigator.showDepositSucceed(payment.context, payment.order);
      }
    }
  }

}
