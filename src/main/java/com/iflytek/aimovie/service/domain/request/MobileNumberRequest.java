/*
 * Builds the 1630 request for the default coupon exchange, sending only the mobile number.
 */
package com.iflytek.aimovie.service.domain.request;

/**
 * 1630　默认兑换卷兑换接口
 *
 */
public final class MobileNumberRequest extends ServiceRequest{
	
	private String mobileNumber = "";  //手机号
	
	/**
	 * 默认兑换卷兑换接口
	 * methodCode = "1630";
	 * @param mobileNumber  手机号
	 */
	public MobileNumberRequest(String mobileNumber) {
		methodCode = "1630";
		
		this.mobileNumber = mobileNumber;
		
		addParam("mobileNumber", this.mobileNumber);	
	}

}
