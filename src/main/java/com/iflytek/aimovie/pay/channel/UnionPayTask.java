/*
 * Requests a UnionPay transaction number from the server and launches the UnionPay payment
 * activity with it. doWork submits request code "1515", the order id, the pass name, the pass name
 * followed by the order id, and the price text. onSuccess closes the dialog. When a transaction
 * number is present, it records the server order id and calls UPPayAssistEx.startPayByJAR, whose
 * result later reaches UnionPayPayment.handleResult. Every failure path shows a toast and reports
 * state 2 through updateState.
 */
package com.iflytek.aimovie.pay.channel;

import android.app.Activity;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.service.domain.parser.UnionPayInfoResponse;
import com.iflytek.aimovie.service.domain.request.UnionPayRequest;
import com.iflytek.aimovie.service.remote.MovieApi;
import com.iflytek.aimovie.util.DialogUtils;
import com.iflytek.aimovie.util.TaskCallback;
import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;

final class UnionPayTask implements TaskCallback
{
  final UnionPayPayment payment;
  UnionPayInfoResponse response;
  
  UnionPayTask(UnionPayPayment payment)
  {
    this.payment = payment;
    response = null;
   }
  
  @Override
  public final void doWork()
  {
    response = MovieApi.submitUnionPayOrder(new UnionPayRequest("1515", payment.order.orderIid, payment.order.passName, payment.order.passName + payment.order.orderIid, Float.toString(payment.order.payPrice)));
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
	    String tn = response.getTn();
	    // A successful response without a transaction number is handled like an empty response.
	    if (tn != null) {
	        payment.order.payOrderId = response.getOrderId();
	        // The context is cast to Activity, so the plugin must have been given an Activity in
	        // pay.
	        UPPayAssistEx.startPayByJAR((Activity)payment.context, PayActivity.class, null, null, tn, "");
	    } else {
	    	DialogUtils.showShortToast(payment.context, R.string.paymgr_err_empty);
	    	payment.updateState();
	    }
    } else {
        DialogUtils.showShortToast(payment.context, response.userMsg);
        payment.updateState();
    }
   }
}
