/*
 * Builds the 1301 PIN request for a mobile number.
 */
package com.iflytek.aimovie.service.domain.request;

/**
 * 1301 请求pin接口
 */
public final class PinRegisterRequest extends ServiceRequest {
    private String mobileNumber = ""; // 手机号
    private String pinCode = ""; // PIN码

    public PinRegisterRequest(String mobileNumber, String pinCode) {
        methodCode = "1301";

        this.mobileNumber = mobileNumber;
        this.pinCode = pinCode;

        addParam("mobileNumber", this.mobileNumber);
        
        // A null or whitespace-only pinCode sends empty pinCode and pinType; for example, " "
        // trims to length 0 and takes this branch.
        if(this.pinCode == null || this.pinCode.trim().length() == 0) {
        	addParam("pinCode", "");
        	addParam("pinType", "");
        } else {
        	// A non-blank pinCode is sent untrimmed, and pinType becomes "register".
        	addParam("pinCode", this.pinCode);
            addParam("pinType", "register");
        }
    }
}
