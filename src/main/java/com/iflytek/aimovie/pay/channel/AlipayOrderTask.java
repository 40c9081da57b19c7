/*
 * Creates the Alipay order on the server and hands the signed order string to the Alipay client.
 * AlipayPayment.pay starts this task with the loading dialog open. doWork submits the order with
 * request code "1517". onSuccess builds the pay string from the returned content and signature and
 * calls AlipayPayer.pay with AlipayPayment's handler, so the client's result later arrives in
 * AlipayHandler. Every failure path shows a toast and reports state 2 to the result matcher.
 */
package com.iflytek.aimovie.pay.channel;

import android.app.Activity;
import android.util.Log;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.pay.channel.impl.AlipayPayer;
import com.iflytek.aimovie.service.domain.parser.AlipayResponse;
import com.iflytek.aimovie.service.domain.request.BaseOrderRequest;
import com.iflytek.aimovie.service.remote.MovieApi;
import com.iflytek.aimovie.util.DialogUtils;
import com.iflytek.aimovie.util.TaskCallback;

import java.net.URLEncoder;

final class AlipayOrderTask implements TaskCallback
{
  final AlipayPayment payment;
  AlipayResponse response;
  
  AlipayOrderTask(AlipayPayment payment)
  {
    this.payment = payment;
    response = null;
   }
  
  @Override
  public final void doWork()
  {
    // The fourth argument is the pass name followed directly by the order id; "Gold" and "42" give
    // "Gold42". The price goes through Float.toString, so 30 becomes "30.0".
    response = MovieApi.submitAlipayOrder(new BaseOrderRequest("1517", payment.order.orderIid, payment.order.passName, payment.order.passName + payment.order.orderIid, Float.toString(payment.order.payPrice)));
  }
  
  @Override
  public final void onError(Exception ex)
  {
    ex.printStackTrace();
    DialogUtils.showShortToast(payment.context, R.string.paymgr_err_custom);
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
    if (response.isParsed()) {
        try {
            if (payment.dialog != null) {
                payment.dialog.dismiss();	        	
            }
        } catch(Exception ex2) {
      	  ex2.printStackTrace();
        }	  
	    DialogUtils.showShortToast(payment.context, R.string.paymgr_err_empty);
	    payment.stateListener.matches(2);
    } else if (!response.isSuccess()) {
    	payment.dialog.dismiss();
	    DialogUtils.showShortToast(payment.context, response.userMsg);
	    payment.stateListener.matches(2);
    } else {
        String payUrl = response.getSign();
        try {     	
          // The signature is URL-encoded as UTF-8 and appended in quotes, giving
          // content&sign="..."&sign_type="RSA".
          payUrl = URLEncoder.encode(payUrl, "utf-8");
          payUrl = response.getContent() + "&sign=\"" + payUrl + "\"&sign_type=\"RSA\"";
        
          Log.i("alipay", "" + payUrl);

          AlipayPayer alipayPayer = new AlipayPayer();
          // The context is cast to Activity, so pay must have received an Activity; a
          // ClassCastException lands in the catch below.
          boolean started = alipayPayer.pay(payUrl, payment.handler, (Activity)payment.context);
            
          // On a successful start, the server order id is kept on the order and the dialog is
          // closed. The final result arrives later through the handler, not here.
          if (started) {
            payment.order.payOrderId = response.getOrderId();
            try {
                if (payment.dialog != null) {
                    payment.dialog.dismiss();	        	
                }
            } catch(Exception ex2) {
      	      ex2.printStackTrace();
            }	  
            DialogUtils.showLongToast(payment.context, R.string.paymgr_pay_poll);
          } else {
            try {
                if (payment.dialog != null) {
                    payment.dialog.dismiss();	        	
                }
            } catch(Exception ex2) {
      	      ex2.printStackTrace();
            }	  
    	    DialogUtils.showShortToast(payment.context, R.string.paymgr_err_pay);
    	    payment.stateListener.matches(2);
          }
        } catch (Exception ex) {
            ex.printStackTrace();
            try {
                if (payment.dialog != null) {
                    payment.dialog.dismiss();	        	
                }
            } catch(Exception ex2) {
          	  ex2.printStackTrace();
            }	  
	        DialogUtils.showShortToast(payment.context, R.string.paymgr_err_pay);
	        payment.stateListener.matches(2);
        }
      }
   }
}
