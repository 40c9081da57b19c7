/*
 * Builds the 9106 mobile-binding request, with mobileNumber as its only parameter.
 */
package com.iflytek.aimovie.service.domain.request;

/**
 * 9106 手机绑定接口
 */
public final class MobileBindRequest extends ServiceRequest {
    private String mobileNumber = null; //手机号

    //手机绑定接口
    //methodCode = "9106"
    public MobileBindRequest(String mobileNumber) {
        methodCode = "9106";

        this.mobileNumber = mobileNumber;
        addParam("mobileNumber", this.mobileNumber);
    }
}
