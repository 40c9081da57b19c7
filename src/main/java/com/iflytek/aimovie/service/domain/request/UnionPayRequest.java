/*
 * Builds a payment request whose method code comes from the caller, sending order id, subject,
 * body and total fee as parameters in that order.
 */
package com.iflytek.aimovie.service.domain.request;

/**
 * Sends the same four order attributes, in the same order, as BaseOrderRequest, but cannot be
 * extended.
 */
public final class UnionPayRequest extends ServiceRequest {

	/** 订单号 */
	private String orderId = "";
	/** 商品名称 */
	private String subject = "";
	/** 商品描述 */
	private String body = "";
	/** 费用 */
	private String totalFee = "";

	public UnionPayRequest(String code, String orderId, String subject,
			String body, String totalFee) {
		this.methodCode = code;
		// The "" defaults never survive construction: each field is replaced by its argument, even
		// a null one.
		this.orderId = orderId;
		this.subject = subject;
		this.body = body;
		this.totalFee = totalFee;

		// The key is "orderIID" as written; renaming it changes the parameter that is sent.
		addParam("orderIID", this.orderId);
		addParam("subject", this.subject);
		addParam("body", this.body);
		addParam("totalfee", this.totalFee);
	}

}
