/*
 * Builds the 9005 request that fetches user information by mobile account, with mobileNumber as
 * its only parameter.
 */
package com.iflytek.aimovie.service.domain.request;

/**
 * 9005 根据手机帐号获取用户信息接口
 */
public final class MobileAccountRequest extends ServiceRequest {
    private String mobileNumber = null; //手机号

    //methodCode = "9005"
    public MobileAccountRequest(String mobileNumber) {
        methodCode = "9005";

        this.mobileNumber = mobileNumber;
        addParam("mobileNumber", this.mobileNumber);
    }
}
