/*
 * Handles the message that carries the Alipay client's result string for an AlipayPayment. For
 * message code 1 it extracts the resultStatus value. Status 9000 splits the result into order info
 * and signature and starts AlipayStatusTask with them. Any other status, or an exception while
 * parsing, dismisses the dialog and reports state 2. Messages with other codes go straight to the
 * base Handler.
 */
package com.iflytek.aimovie.pay2;

import android.os.Handler;
import android.os.Message;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.pay.channel.impl.PayUtils;
import com.iflytek.aimovie.util.BackgroundTask;
import com.iflytek.aimovie.util.DialogUtils;

import org.json.JSONObject;

final class PaymentMessageHandler extends Handler {
  
  final AlipayPayment payment;
  
  PaymentMessageHandler(AlipayPayment payment) {
    this.payment = payment;
  }
  
  @Override
  public final void handleMessage(Message msg) {
    try {
      // 支付宝返回的结果
      String strRet = (String) msg.obj;
      switch (msg.what) {
        case 1:
          // 获取当前支付状态
          try {
            // The status is the text between "resultStatus={" and "};memo=". For example,
            // resultStatus={9000};memo={} gives start 0, length 14 and end 18, so substring(14,
            // 18) yields 9000. A missing end marker gives -1, and substring throws into the catch
            // below.
            int resultStart = strRet.indexOf("resultStatus=");
            int resultEnd = strRet.indexOf("};memo=");
            int resultLength = "resultStatus={".length();
            String resultStatus = strRet.substring(resultStart + resultLength, resultEnd);
            
            if (resultStatus.equals("9000")) {
                String resultData = PayUtils.parseParams(strRet, ";").getString(
                    "result");
                // Drops the first and last characters of the result value, and alipayInfo keeps
                // everything before "&sign_type=". For example, {a="1"&sign="s"&sign_type="RSA"}
                // gives a="1"&sign="s".
                String temp = resultData.substring(1, resultData.length() - 1);
                String alipayInfo = temp.substring(0, temp.indexOf("&sign_type="));
                
                JSONObject jsonObj = PayUtils.parseParams(temp, "&");
                jsonObj.getString("sign_type").replace("\"", "");
                // The signature is passed on with its double quotes removed.
                String signResult = jsonObj.getString("sign").replace("\"",
                "");
                
                // 显示通知状态
                payment.progressDialog.setMessage(payment.context.getString(R.string.paying_response_from_alipay));
                // Reuses the dialog that AlipayOrderTask dismissed after starting the payer.
                payment.progressDialog.show();
                
                // 启动线程校验支付结果
                BackgroundTask.execute(new AlipayStatusTask(payment, alipayInfo, signResult));
            } else {
                // 隐藏当前对话框
                try {
                  if (payment.progressDialog != null) {
                    payment.progressDialog.dismiss();
                  }
                } catch (Exception e) {
                  e.printStackTrace();
                }
                
                // The pay-failed toast shows only when matches(2) returns false; a true answer
                // returns before super.handleMessage is reached.
                if (!payment.paymentState.matches(2)) {
                  DialogUtils.showLongToast(payment.context, R.string.pay_failed);
                } else {
                  return;
                }
            }
          } catch (Exception e) {
            // 隐藏当前对话框
            try {
              if (payment.progressDialog != null) {
                payment.progressDialog.dismiss();
              }
            } catch (Exception e1) {
              e1.printStackTrace();
            }
  
            e.printStackTrace();
            payment.paymentState.matches(2);
          }
  
          break;
      }
  
      super.handleMessage(msg);
    } catch (Exception e1) {
      e1.printStackTrace();
      // The outer catch covers failures outside the status parsing, such as msg.obj not being a
      // String, and also reports state 2.
      payment.paymentState.matches(2);
    }
  }

}
