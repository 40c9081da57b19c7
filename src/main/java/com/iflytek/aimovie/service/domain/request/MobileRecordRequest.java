/*
 * Builds the 9402 request that clears a user's reported information, keyed by mobile number.
 */
package com.iflytek.aimovie.service.domain.request;

/**
 * 9402 用户上报信息清除接口
 */
public final class MobileRecordRequest extends ServiceRequest {

    private String mobile;

    //用户上报信息清除接口
    //methodCode = "9402"
    public MobileRecordRequest(String mobile) {
        methodCode = "9402";
        this.mobile = mobile;
        addParam("mobile", this.mobile);
    }
}
