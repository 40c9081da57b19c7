/*
 * Builds the 9104 request that looks up user information by phone number, with mobileNumber as its
 * only parameter.
 */
package com.iflytek.aimovie.service.domain.request;

/**
 * 9104 根据手机号查询用户信息接口
 */
public final class MobileQueryRequest extends ServiceRequest {
    private String mobileNumber = null; //手机号

    //methodCode = "9104"
    public MobileQueryRequest(String mobileNumber) {
        methodCode = "9104";

        this.mobileNumber = mobileNumber;
        addParam("mobileNumber", this.mobileNumber);
    }
}
