/*
 * Asks the movie server for Bestpay order details and, when they parse, starts the Bestpay SDK
 * payment with them. doWork sends the order id with an empty PIN. onSuccess closes the progress
 * dialog, parses the returned XML into a BestpayOrder, records the server's order id on the
 * OrderInfo and passes the order fields to Plugin.pay. Each failure path shows a toast and calls
 * owner.reportFailure(), while a successful hand-off to the SDK reports nothing.
 */
package com.iflytek.aimovie.payment.flow;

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

/**
 * Retrieve a tentative order id from the server.
 */
final class BestpayOrderTask implements TaskCallback {
	BestpayOrderTask(BestpayHandler owner) {
		result = null;
		this.owner = owner;
	}

	final BestpayHandler owner;
	PayCompletionResponse result;
	@Override
	public void doWork() {
		// The empty string fills the PIN slot of PinOrderRequest, the same slot the PIN tasks use
		// for the entered code.
		result = MovieApi.queryRedeemInfo(new PinOrderRequest("1231",
				owner.order.orderId, ""));
	}

	@Override
	public void onError(Exception ex) {
		ex.printStackTrace();
		DialogUtils.showShortToast(owner.context,
				R.string.error_request_failed);
		// The dialog is dismissed without a null check; BestpayHandler.pay always creates it
		// before starting this task.
		owner.progressDialog.dismiss();
		owner.reportFailure();
	}

	@Override
	public void onSuccess() {
		owner.progressDialog.dismiss();
		if (result.isParsed()) {
			DialogUtils.showShortToast(owner.context,
					R.string.error_fail_parse);
			owner.reportFailure();
		} else if (result.isSuccess()) {
			PayOrderParser parser = new PayOrderParser();
			parser.parseOrderXml(result.getReturnData());
			// orderNo is set from the response before the parsed order is checked, so it stays set
			// even when getOrder returns null below.
			owner.order.orderNo = result.getOrderId();
			BestpayOrder bestpayOrder = parser.getOrder();
			if (bestpayOrder != null) {
				// Hashtable rejects null values, so every BestpayOrder field must be non-null;
				// otherwise put throws NullPointerException out of onSuccess.
				Hashtable<String, String> params = new Hashtable<String, String>();
				params.put("MERCHANTID", bestpayOrder.merchantId);
				params.put("SUBMERCHANTID", bestpayOrder.subMerchantId);
				params.put("MERCHANTPWD", bestpayOrder.merchantPwd);
				params.put("ORDERSEQ", bestpayOrder.orderSeq);
				params.put("ORDERAMOUNT", bestpayOrder.orderAmount);
				params.put("ORDERTIME", bestpayOrder.orderTime);
				params.put("ORDERVALIDITYTIME", bestpayOrder.orderValidityTime);
				params.put("PRODUCTDESC", bestpayOrder.productDesc);
				params.put("CUSTOMERID", bestpayOrder.customerId);
				params.put("PRODUCTAMOUNT", bestpayOrder.productAmount);
				params.put("ATTACHAMOUNT", bestpayOrder.attachAmount);
				params.put("CURTYPE", bestpayOrder.curType);
				params.put("BACKMERCHANTURL", bestpayOrder.backMerchantUrl);
				params.put("ATTACH", bestpayOrder.attach);
				params.put("PRODUCTID", bestpayOrder.productId);
				params.put("USERIP", bestpayOrder.userIp);
				params.put("DIVDETAILS", bestpayOrder.divDetails);
				params.put("KEY", bestpayOrder.key);
				params.put("ACCOUNTID", bestpayOrder.accountId);
				params.put("ORDERREQTRANSEQ", bestpayOrder.orderReqTranSeq);
				// Invoke the Bestpay SDK to start the payment process.
				Plugin.pay(owner.context, params);
			} else {
				DialogUtils.showShortToast(owner.context,
						R.string.error_fail_parse);
				owner.reportFailure();
			}
		} else {
			DialogUtils.showShortToast(owner.context,
					result.userMsg);
			owner.reportFailure();
		}
	}

}
