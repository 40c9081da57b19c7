/*
 * Fetches a Bestpay order from the server for a BestpayPayment and launches the Bestpay plugin
 * with it. doWork stores the server reply in result. onSuccess closes the progress dialog, parses
 * the returned XML with PayOrderParser, copies the order fields into a Hashtable keyed by the
 * plugin's parameter names, and calls Plugin.pay. Parse errors, server errors, a missing order and
 * onError all show a toast and call reportFailure.
 */
package com.iflytek.aimovie.pay2;

import com.bestpay.plugin.Plugin;
import com.iflytek.aimovie.R;
import com.iflytek.aimovie.service.domain.parser.BestpayOrder;
import com.iflytek.aimovie.service.domain.parser.PayCompletionResponse;
import com.iflytek.aimovie.service.domain.parser.PayOrderParser;
import com.iflytek.aimovie.service.domain.request.ProductOrderRequest;
import com.iflytek.aimovie.service.remote.MovieApi;
import com.iflytek.aimovie.util.DialogUtils;
import com.iflytek.aimovie.util.TaskCallback;

import java.util.Hashtable;

final class BestpayOrderTask implements TaskCallback {
  
  final BestpayPayment payment;
  
  BestpayOrderTask(BestpayPayment payment) {
    this.payment = payment;
  }
  
  /**
   * Assigned by doWork; onSuccess relies on doWork having run.
   */
  PayCompletionResponse result = null;

  @Override
  public final void doWork() {
    // The order's describe value fills two argument positions of the request.
    result = MovieApi.queryRedeemInfo(new ProductOrderRequest("2003",
            payment.order.orderId, payment.order.loginNum, 
            payment.order.describe, payment.order.totalFee,
            payment.order.describe, payment.order.title,
            payment.order.extArg));
  }

  @Override
  public final void onError(Exception e) {
    e.printStackTrace();
    DialogUtils.showShortToast(payment.context, R.string.server_error);
    payment.progressDialog.dismiss();
    payment.reportFailure();
  }

  @Override
  public final void onSuccess() {
    // Closed before any branch, so each outcome below, including launching the plugin, starts with
    // the dialog hidden.
    payment.progressDialog.dismiss();
    // 服务器解析失败
    if (result.isParsed()) {
      DialogUtils.showShortToast(payment.context, R.string.pay_result_parsing_error);
      payment.reportFailure();
    } else {
      // 服务器返回错误提示
      if (!result.isSuccess()) {
        DialogUtils.showShortToast(payment.context, result.userMsg);
        payment.reportFailure();
      } else {
        // parseOrderXml fills the parser, and getOrder returns its result, which may be null.
        PayOrderParser orderParser = new PayOrderParser();
        orderParser.parseOrderXml(result.getReturnData());
        // The server's order id replaces the local one before the parsed order is checked, so it
        // is kept even when the parser yields no order.
        payment.order.orderId = result.getOrderId();
        BestpayOrder bestpayOrder = orderParser.getOrder();
        if (bestpayOrder != null) {
          // Hashtable does not accept null values, so each BestpayOrder field copied below must be
          // non-null; a null field makes put throw NullPointerException.
          Hashtable<String, String> map = new Hashtable<String, String>();
          // 1. 放入必要参数
          // 商户ID
          map.put("MERCHANTID", bestpayOrder.merchantId);
          // 子商户ID
          map.put("SUBMERCHANTID", bestpayOrder.subMerchantId);
          // 商户登陆密码
          map.put("MERCHANTPWD", bestpayOrder.merchantPwd);
          // 订单号
          map.put("ORDERSEQ", bestpayOrder.orderSeq);
          // 定单金额
          map.put("ORDERAMOUNT", bestpayOrder.orderAmount);
          // 订单请求时间
          map.put("ORDERTIME", bestpayOrder.orderTime);
          // 订单超时时间
          map.put("ORDERVALIDITYTIME", bestpayOrder.orderValidityTime);
          // 商品描述
          map.put("PRODUCTDESC", bestpayOrder.productDesc);
          // 客户编号
          map.put("CUSTOMERID", bestpayOrder.customerId);
          // 商品金额
          map.put("PRODUCTAMOUNT", bestpayOrder.productAmount);
          // 附加金额
          map.put("ATTACHAMOUNT", bestpayOrder.attachAmount);
          // 币种
          map.put("CURTYPE", bestpayOrder.curType);
          // 商户后台通知地址
          map.put("BACKMERCHANTURL", bestpayOrder.backMerchantUrl);
          // 支付平台通知页面参数
          map.put("ATTACH", bestpayOrder.attach);
          // 商品编码
          map.put("PRODUCTID", bestpayOrder.productId);
          // 客户端IP
          map.put("USERIP", bestpayOrder.userIp);
          // 订单分账细节
          map.put("DIVDETAILS", bestpayOrder.divDetails);
          // KEY
          map.put("KEY", bestpayOrder.key);
          // 商城用户号
          map.put("ACCOUNTID", bestpayOrder.accountId);
          // 商户交易流水号
          map.put("ORDERREQTRANSEQ", bestpayOrder.orderReqTranSeq);
          // 2. 启动翼支付插件
          Plugin.pay(payment.context, map);
        } else {
          // Reached when parseOrderXml produced no order; this is reported like a server parsing
          // error.
          DialogUtils.showShortToast(payment.context, R.string.pay_result_parsing_error);
          payment.reportFailure();
        }
      }
    }
  }

}
