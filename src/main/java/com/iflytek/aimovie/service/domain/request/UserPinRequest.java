package com.iflytek.aimovie.service.domain.request;

public final class UserPinRequest extends ServiceRequest{
	
	private String userNum = "";       //手机号
	private String pin = "";           //PIN码
	
	/**
	 * 请求pin接口
	 * methodCode = "8302";
	 * @param userNum  手机号
	 * @param pin      PIN码
	 */
	public UserPinRequest(String userNum, String pin) {
		methodCode = "8302";
		
		this.userNum = userNum;
		this.pin = pin;
		
		addParam("userNum", this.userNum);
	    // pinType is always "register" here, unlike PinRegisterRequest, which blanks it for an
	    // empty pin.
	    addParam("pinType", "register");
        addParam("pin", this.pin);	
	}

}
