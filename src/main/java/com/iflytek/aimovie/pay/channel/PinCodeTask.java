/*
 * Redeems an order on the server with the user's pin code. PinCodePayment.handleResult starts this
 * task after storing the pin on the order. doWork queries with request code "1514", the order id
 * and the pin. onSuccess closes the dialog and then either records the server order id and opens
 * the success screen, or shows a toast and reports state 2 through updateState.
 */
package com.iflytek.aimovie.pay.channel;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.core.ActivityNavigator;
import com.iflytek.aimovie.service.domain.parser.PayCompletionResponse;
import com.iflytek.aimovie.service.domain.request.PinOrderRequest;
import com.iflytek.aimovie.service.remote.MovieApi;
import com.iflytek.aimovie.util.DialogUtils;
import com.iflytek.aimovie.util.TaskCallback;

final class PinCodeTask implements TaskCallback
{
  final PinCodePayment payment;
  PayCompletionResponse response;
  
  PinCodeTask(PinCodePayment payment)
  {
    this.payment = payment;
    response = null;
   }
  
  @Override
  public final void doWork()
  {
    response = MovieApi.queryRedeemInfo(new PinOrderRequest("1514", payment.order.orderIid, payment.order.pinCode));
  }
  
  @Override
  public final void onError(Exception ex)
  {
    ex.printStackTrace();
    DialogUtils.showShortToast(payment.context, R.string.paymgr_err_custom);
    payment.dialog.dismiss();
    payment.updateState();
  }
  
  @Override
  public final void onSuccess()
  {
    payment.dialog.dismiss();
    if (response.isParsed()) {
        DialogUtils.showShortToast(payment.context, R.string.paymgr_err_empty);
        payment.updateState();
    } else if (response.isSuccess()) {
    	payment.order.payOrderId = response.getOrderId();
        ActivityNavigator.showFilmPassSucceed(payment.context, payment.order);
    } else {
        // The server's own message is shown as a long toast, unlike the short toasts in the other
        // branches.
        DialogUtils.showLongToast(payment.context, response.userMsg);
        payment.updateState();
    }

   }
}
