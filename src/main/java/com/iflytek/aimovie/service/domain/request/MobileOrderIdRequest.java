/*
 * Builds a method 1304 request that identifies an order by a mobile number and an order id, sent
 * as mobileNumber and orderId.
 */
package com.iflytek.aimovie.service.domain.request;

public final class MobileOrderIdRequest extends ServiceRequest {
	private String mobileNumber = null; // 手机号
	private String orderId = null;// 订单号

	public MobileOrderIdRequest(String mobileNumber, String orderId) {
		methodCode = "1304";
		this.mobileNumber = mobileNumber;
		this.orderId = orderId;

		addParam("mobileNumber", this.mobileNumber);
		addParam("orderId", this.orderId);
	}
}
