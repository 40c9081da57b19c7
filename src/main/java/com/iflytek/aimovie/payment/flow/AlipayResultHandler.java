/*
 * Receives Alipay result messages on the owner's handler. It pulls the status code and the signed
 * result out of the returned text and, on code 9000, starts AlipayCheckTask so the server can
 * verify the payment. Only messages with what == 1 are parsed, and the base Handler then receives
 * every message that reaches the end of the switch. Exceptions at either level are caught and
 * reported with matches(2).
 */
package com.iflytek.aimovie.payment.flow;

import android.os.Handler;
import android.os.Message;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.pay.channel.impl.PayUtils;
import com.iflytek.aimovie.util.BackgroundTask;
import com.iflytek.aimovie.util.DialogUtils;
import com.iflytek.aimovie.util.Logger;

import org.json.JSONObject;

/**
 * Result handler for all results related to Alipay
 */
final class AlipayResultHandler extends Handler {
	final AlipayHandler owner;

	AlipayResultHandler(AlipayHandler owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		try {
			Logger.logInfo("", "" + msg.what);
			// msg.obj must be a String; any other type makes the cast throw, and the outer catch
			// reports the failure.
			String ret = (String) msg.obj;
			switch (msg.what) {
			case 1: {
				try {
					// Find payment result status within the returned string
					int iResultStatusStart = ret
							.indexOf("resultStatus=");
					int iResultStatusEnd = ret.indexOf("};memo=");
					String resultStatus = ret.substring(iResultStatusStart
							+ "resultStatus={".length(),
							iResultStatusEnd);
					// If the result status string equals to the success code
					if (resultStatus.equals("9000")) {
						// Find the real payment result string within the
						// returned string
						JSONObject payResult = PayUtils.parseParams(ret, ";");
						String payResultData = payResult
								.getString("result");
						// Drops the first and last character of the result value; for example,
						// {ab} becomes ab.
						String payResultDataModified = payResultData.substring(
								1, payResultData.length() - 1);
						// The signed data is everything before "&sign_type="; if that marker is
						// missing, indexOf returns -1, substring throws, and the catch below
						// reports the failure.
						String signData = payResultDataModified
								.substring(
										0,
										payResultDataModified
												.indexOf("&sign_type="));
						JSONObject resultDataSignInfo = PayUtils.parseParams(
								payResultDataModified, "&");
						final String signType = resultDataSignInfo.getString(
								"sign_type").replace("\"",
								"");
						// Quote characters are stripped so the bare signature goes to
						// AlipayCheckTask together with signData.
						final String sign = resultDataSignInfo.getString(
								"sign").replace("\"", "");

						owner.progressDialog.setMessage(owner.context
								.getString(R.string.prompt_AlipayVerify));
						owner.progressDialog.show();

						// Start the server validation task
						BackgroundTask.execute(new AlipayCheckTask(owner,
								signData, sign));
					} else {
						// Otherwise, the payment is not done, show tips
						try {
							if (owner.progressDialog != null) {
								owner.progressDialog.dismiss();
							}
						} catch (Exception ex) {
							ex.printStackTrace();
						}
						// A status other than 9000 means the payment did not complete; the toast
						// is shown only when matches(2) returns false.
						if (!owner.payCallback.matches(2)) {
							DialogUtils.showLongToast(owner.context,
									R.string.payment_error_io);
							break;
						}
						return;
					}
				} catch (Exception ex) {
					try {
						if (owner.progressDialog != null) {
							owner.progressDialog.dismiss();
						}
					} catch (Exception ex2) {
						ex2.printStackTrace();
					}
					ex.printStackTrace();
					owner.payCallback.matches(2);
				}
			}
				break;
			}
			super.handleMessage(msg);
		} catch (Exception ex) {
			ex.printStackTrace();
			owner.payCallback.matches(2);
		}
	}
}
