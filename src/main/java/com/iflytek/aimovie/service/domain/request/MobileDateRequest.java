/*
 * Builds the 9102 request for a phone's reported information, sending the mobile number.
 */
package com.iflytek.aimovie.service.domain.request;

/**
 * 9102　查询用户手机上报信息接口
 *
 */
public final class MobileDateRequest extends ServiceRequest{
	
	public String mobile = "";     //手机号
	
	/**
	 * 查询用户手机上报信息接口
	 * methodCode = "9102";
	 * @param mobile     手机号
	 */
	public MobileDateRequest(String mobile) {
		methodCode = "9102";
		
		this.mobile = mobile;	
		
		addParam("mobile", this.mobile);
		// curDate is always sent as an empty string; no constructor argument fills it.
		addParam("curDate", "");
	}

}
