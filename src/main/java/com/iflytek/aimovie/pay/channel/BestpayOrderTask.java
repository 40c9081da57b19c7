/*
 * Fetches Bestpay order parameters from the server and launches the Bestpay plugin with them.
 * BestpayPayment.pay starts this task with the loading dialog open. doWork queries with request
 * code "1512" and an empty pin. onSuccess parses the returned XML into a BestpayOrder, copies its
 * fields into a Hashtable and calls Plugin.pay. The dialog is dismissed in every outcome, and each
 * failure path shows a toast and calls updateState. The payment result itself comes back through
 * BestpayPayment.handleResult.
 */
package com.iflytek.aimovie.pay.channel;

import com.bestpay.plugin.Plugin;
import com.iflytek.aimovie.R;
import com.iflytek.aimovie.service.domain.parser.BestpayOrder;
import com.iflytek.aimovie.service.domain.parser.PayCompletionResponse;
import com.iflytek.aimovie.service.domain.parser.PayOrderParser;
import com.iflytek.aimovie.service.domain.request.PinOrderRequest;
import com.iflytek.aimovie.service.remote.MovieApi;
import com.iflytek.aimovie.util.DialogUtils;
import com.iflytek.aimovie.util.TaskCallback;

import java.util.Hashtable;

final class BestpayOrderTask implements TaskCallback
{
  final BestpayPayment payment;
  PayCompletionResponse response;
  
  BestpayOrderTask(BestpayPayment payment)
  {
    this.payment = payment;
    response = null;
   }
  
  @Override
  public final void doWork()
  {
    response = MovieApi.queryRedeemInfo(new PinOrderRequest("1512", payment.order.orderIid, ""));
  }
  
  @Override
  public final void onError(Exception ex)
  {
    ex.printStackTrace();
    DialogUtils.showShortToast(payment.context, R.string.paymgr_err_custom);    
    // This dismissal has no null guard, so pay must have set dialog before the task runs.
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
        PayOrderParser payOrderParser = new PayOrderParser();
        payOrderParser.parseOrderXml(response.getReturnData());
        // payOrderId is recorded before checking whether the XML produced an order, so it is set
        // even when the empty-response toast follows.
        payment.order.payOrderId = response.getOrderId();
        BestpayOrder bestpayOrder = payOrderParser.getOrder();

        if (bestpayOrder != null) {
            // Hashtable.put throws NullPointerException on a null value, so every field of the
            // parsed order must be non-null here.
            Hashtable<String, String> TransData = new Hashtable<String, String>();

            TransData.put("MERCHANTID", bestpayOrder.merchantId);
            TransData.put("SUBMERCHANTID", bestpayOrder.subMerchantId);
            TransData.put("MERCHANTPWD", bestpayOrder.merchantPwd);
            TransData.put("ORDERSEQ", bestpayOrder.orderSeq);
            TransData.put("ORDERAMOUNT", bestpayOrder.orderAmount);
            TransData.put("ORDERTIME", bestpayOrder.orderTime);
            TransData.put("ORDERVALIDITYTIME", bestpayOrder.orderValidityTime);
            TransData.put("PRODUCTDESC", bestpayOrder.productDesc);
            TransData.put("CUSTOMERID", bestpayOrder.customerId);
            TransData.put("PRODUCTAMOUNT", bestpayOrder.productAmount);
            TransData.put("ATTACHAMOUNT", bestpayOrder.attachAmount);
            TransData.put("CURTYPE", bestpayOrder.curType);
            TransData.put("BACKMERCHANTURL", bestpayOrder.backMerchantUrl);
            TransData.put("ATTACH", bestpayOrder.attach);
            TransData.put("PRODUCTID", bestpayOrder.productId);
            TransData.put("USERIP", bestpayOrder.userIp);
            TransData.put("DIVDETAILS", bestpayOrder.divDetails);
            TransData.put("KEY", bestpayOrder.key);
            TransData.put("ACCOUNTID", bestpayOrder.accountId);
            TransData.put("ORDERREQTRANSEQ", bestpayOrder.orderReqTranSeq);
            Plugin.pay(payment.context, TransData);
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
