/*
 * Builds the 8401 PIN login request from four strings.
 */
package com.iflytek.aimovie.service.domain.request;

/**
 * 8401 Pin登陆接口
 */
public final class PinLoginRequest extends ServiceRequest {
    private String pinType; //Pin类型
    private String pin; //  pin 码
    private String userNum; //  手机号
    private String userPassword; //密码

    public PinLoginRequest(String pinType, String pin, String userNum, String userPassword) {
        methodCode = "8401";

        this.pinType = pinType;
        this.pin = pin;
        this.userNum = userNum;
        this.userPassword = userPassword;

        // Parameters are added in the order pinType, userNum, pin, userPassword, which differs
        // from the constructor's argument order.
        addParam("pinType",         this.pinType);
        addParam("userNum",    this.userNum);
        addParam("pin",             this.pin);
        addParam("userPassword",        this.userPassword);
    }
}
