/*
 * Checks an Alipay payment result with the server after the Alipay client returns. AlipayHandler
 * creates this task. doWork sends the signed payload and signature with request code "1518" and
 * keeps the AlipayResponse. onSuccess or onError then closes the owning AlipayPayment's loading
 * dialog and either opens the film-pass success screen or reports state 2 through its result
 * matcher. All UI state is read from AlipayPayment fields, so its pay call must have set context,
 * dialog, order and stateListener before this task runs.
 */
package com.iflytek.aimovie.pay.channel;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.core.ActivityNavigator;
import com.iflytek.aimovie.service.domain.parser.AlipayResponse;
import com.iflytek.aimovie.service.domain.request.SignedContentRequest;
import com.iflytek.aimovie.service.remote.MovieApi;
import com.iflytek.aimovie.util.DialogUtils;
import com.iflytek.aimovie.util.TaskCallback;

final class AlipayCheckTask implements TaskCallback
{
  final AlipayPayment payment;
  /**
   * The result text up to "&sign_type=", as AlipayHandler cuts it out; sign is the signature with
   * its quotes removed.
   */
  private final String payload;
  private final String sign;
  AlipayResponse response;
  
  AlipayCheckTask(AlipayPayment payment, String payload, String sign)
  {
    this.payment = payment;
    this.payload = payload;
    this.sign = sign;
    response = null;
   }
  
  @Override
  public final void doWork()
  {
    // Stores the response for onSuccess, which reads it without a null check.
    response = MovieApi.checkAlipayPayment(new SignedContentRequest("1518", this.payload, this.sign));
  }
  
  @Override
  public final void onError(Exception ex)
  {
    ex.printStackTrace();
    DialogUtils.showShortToast(payment.context, R.string.paymgr_err_custom);
    // The dismissal is wrapped so that a failure there cannot stop the state report below.
    try {
        if (payment.dialog != null) {
            payment.dialog.dismiss();
        }
    } catch(Exception ex2) {
      ex2.printStackTrace();
    }         
    payment.stateListener.matches(2);
  }
  
  @Override
  public final void onSuccess()
  {
    try {
        if (payment.dialog != null) {
            payment.dialog.dismiss();   
        }
    } catch(Exception ex2) {
      ex2.printStackTrace();
    }         
    if (response.isParsed()) {
      DialogUtils.showShortToast(payment.context, R.string.paymgr_err_empty);
      payment.stateListener.matches(2);
    }
    else if (response.isSuccess()){
        try {
          // Only result status "2" opens the success screen. Any other status reports state 2, and
          // the failure toast is shown only when the matcher returns false.
          if (response.getResultStatus().equals("2")) {
            ActivityNavigator.showFilmPassSucceed(payment.context, payment.order);
          } else if (!payment.stateListener.matches(2)) {
            DialogUtils.showShortToast(payment.context, R.string.paymgr_result_failed);
          }
        } catch (Exception ex) {
          ex.printStackTrace();
          DialogUtils.showShortToast(payment.context, R.string.paymgr_err_pay);
          payment.stateListener.matches(2);
        }
    }
    else {      
      DialogUtils.showShortToast(payment.context, response.userMsg);
      payment.stateListener.matches(2);
    }
    
   }
}
