/*
 * Builds the 1305 request for an order's information, sending mobileNumber and orderIID.
 */
package com.iflytek.aimovie.service.domain.request;

/**
 * 1305 根据订单号查询订单信息
 */
public final class OrderRequest extends ServiceRequest {
    private String mobileNumber = ""; // 手机号
    private String orderIID = ""; // 订单ID

    //methodCode = "1305";
    public OrderRequest(String mobileNumber, String orderIID) {
        this.mobileNumber = mobileNumber;
        this.orderIID = orderIID;
        // The method code is set after the fields; order does not matter here, since addParam
        // comes last.
        methodCode = "1305";

        addParam("mobileNumber", this.mobileNumber);
        addParam("orderIID", this.orderIID);
    }
}
