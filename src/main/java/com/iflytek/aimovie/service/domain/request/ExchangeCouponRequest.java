package com.iflytek.aimovie.service.domain.request;

/**
 * 1602　兑换卷兑换接口
 */
public final class ExchangeCouponRequest extends ServiceRequest {
	
	private String mobileNumber = "";  //手机号
	private String exchangeNo = "";    //兑换卷号码
	private String exchangePwd = "";   //兑换卷密码

	/**
	 * 兑换卷兑换接口 
	 * methodCode = "1602"
	 * @param mobileNumber  手机号
	 * @param exchangeNo    兑换卷号码
	 * @param exchangePwd   兑换卷密码
	 */
	public ExchangeCouponRequest(String mobileNumber, String exchangeNo, String exchangePwd) {
		// Coupon exchange is call 1602.
		methodCode = "1602";
		
		this.mobileNumber = mobileNumber;
		this.exchangeNo = exchangeNo;
		this.exchangePwd = exchangePwd;
		
		// Sent under these exact keys. Mobile number, coupon number and coupon password go out as
		// passed.
		addParam("mobileNumber", this.mobileNumber);
		addParam("exchangeNo",   this.exchangeNo);
		addParam("exchangePwd",  this.exchangePwd);
	}

}
