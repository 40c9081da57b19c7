/*
 * Receives the Alipay client's result message for AlipayPayment and parses the raw result text for
 * message code 1. A status of 9000 leads to cutting the signed data and signature out of the
 * result field and starting AlipayCheckTask while the loading dialog shows a checking message. Any
 * other status, or any parse failure, closes the dialog and reports state 2 to the result matcher.
 * Other message codes go straight to the base Handler.
 */
package com.iflytek.aimovie.pay.channel;

import android.os.Handler;
import android.os.Message;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.pay.channel.impl.PayUtils;
import com.iflytek.aimovie.util.BackgroundTask;
import com.iflytek.aimovie.util.DialogUtils;
import com.iflytek.aimovie.util.Logger;

import org.json.JSONObject;

final class AlipayHandler
  extends Handler
{
  final AlipayPayment payment;
  
  AlipayHandler(AlipayPayment payment)
  {
    super();

    this.payment = payment;
 }
  
  @Override
  public final void handleMessage(Message message)
  {
	try {
  	  // Logs only the message code, under an empty tag.
  	  Logger.logInfo("", Integer.toString(message.what));
  	  
	  // The cast happens before the switch, so a non-String obj throws here and the outer catch
	  // reports state 2.
	  final String responseStr = (String)message.obj;
	  switch (message.what)
	  {
	    case 1:
		  try {
	          String resultStatus = responseStr;
			  // Takes the text between "resultStatus={" and "};memo=". For example,
			  // "resultStatus={9000};memo=..." yields "9000". The start index adds the length of
			  // "resultStatus={" to the position of "resultStatus=", which skips the opening
			  // brace.
			  resultStatus = resultStatus.substring(resultStatus.indexOf("resultStatus=") + "resultStatus={".length(), resultStatus.indexOf("};memo="));

			  // 9000 is Alipay's status for a completed payment
			  if (resultStatus.equals("9000")) {
		          JSONObject res = PayUtils.parseParams(responseStr, ";");
		          String str = res.getString("result");
		          // Drops the first and last character of the result value before it is split on
		          // "&" below.
		          str = str.substring(1, str.length() - 1);
		          // The data sent for checking is everything before "&sign_type=", so the sign
		          // parameters are not part of it.
		          final String data = str.substring(0, str.indexOf("&sign_type="));
          
		          JSONObject backResult = PayUtils.parseParams(str, "&");          
		          String signType = backResult.getString("sign_type");
		          signType = signType.replace("\"", "");
       
		          String sign = backResult.getString("sign");
		          sign = sign.replace("\"", "");
       
		          payment.dialog.setMessage(payment.context.getString(R.string.paying_check));
		          payment.dialog.show();

		          BackgroundTask.execute(new AlipayCheckTask(payment, data, sign));
		      }
			  else {
			      try {
			          if (payment.dialog != null) {
			              payment.dialog.dismiss();	        	
			          }
			      } catch(Exception ex2) {
			    	  ex2.printStackTrace();
			      }			  
			      // When the matcher returns true, the method returns at once and skips
			      // super.handleMessage; otherwise a long failure toast is shown.
			      if (!payment.stateListener.matches(2)) {
					  DialogUtils.showLongToast(payment.context, R.string.paymgr_result_failed);
			      } else {
			    	  return;
			      }
			  }
		    } catch (Exception ex1) {
		      try {
			      if (payment.dialog != null) {
			          payment.dialog.dismiss();	        	
			      }
			  } catch(Exception ex2) {
				  ex2.printStackTrace();
			  }			  
	          ex1.printStackTrace();
	          payment.stateListener.matches(2);
		    }
	        break;	
	  	  }
	  // Reached for message codes other than 1, and after case 1 ends without returning.
	  super.handleMessage(message);
  	} catch (Exception ex) {
  	  ex.printStackTrace();
  	  payment.stateListener.matches(2);
  	}
  }
}
