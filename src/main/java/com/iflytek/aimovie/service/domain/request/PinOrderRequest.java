/*
 * Builds an order request carrying a PIN code, with the method code supplied by the caller;
 * ProductOrderRequest extends this class.
 */
package com.iflytek.aimovie.service.domain.request;

/**
 * 根据订单号查询订单
 */
public class PinOrderRequest extends ServiceRequest {

    private String orderIID = ""; // 订单ID
    private String pinCode = "";

    //根据订单号查询订单
    public PinOrderRequest(String methodCode, String orderIID, String pinCode) {
        this.methodCode = methodCode;
        this.orderIID = orderIID;
        this.pinCode = pinCode;

        // pinCode is added before orderIID, and subclasses add their own parameters after these
        // two.
        addParam("pinCode", this.pinCode);
        addParam("orderIID", this.orderIID);
    }
}
