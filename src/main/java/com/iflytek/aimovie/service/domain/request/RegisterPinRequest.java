/*
 * Builds a method 8301 request for a registration verification code sent to the given user number.
 */
package com.iflytek.aimovie.service.domain.request;

/**
 * 注册获取验证码接口 8301
 * 
 */
public final class RegisterPinRequest extends ServiceRequest {

	/** 用户号码	String	*/
	private String userNum = "";

	public RegisterPinRequest(String userNum) {
		methodCode = "8301";
		this.userNum = userNum;
		addParam("userNum", this.userNum);
		addParam("pinType", "register");//验证码类型
	}
}
