/*
 * Builds an order-lookup request whose method code comes from the caller, so one class can serve
 * several endpoints.
 */
package com.iflytek.aimovie.service.domain.request;

/**
 * 根据订单号查询订单
 */
public final class OrderIdRequest extends ServiceRequest {

    private String orderIID = "";   //订单ID

    public OrderIdRequest(String methodCode, String orderIID) {
        // The caller must supply a valid methodCode; this constructor does not set a default.
        this.methodCode = methodCode;
        this.orderIID = orderIID;

        addParam("orderIID", this.orderIID);
    }
}
