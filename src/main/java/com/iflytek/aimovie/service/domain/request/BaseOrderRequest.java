/*
 * Holds the order fields that payment requests share and adds them as the parameters orderIID,
 * subject, body and totalfee. The caller chooses the method code.
 */
package com.iflytek.aimovie.service.domain.request;

public class BaseOrderRequest extends ServiceRequest {
    /** 订单号 */
    private String orderId = "";
    /** 商品名称 */
    private String subject = "";
    /** 商品描述 */
    private String body = "";
    /** 费用 */
    private String totalFee = "";

    /**
     * Parameters are added in this order, so a subclass that calls addParam after super places its
     * own attributes after totalfee in the XML.
     */
    public BaseOrderRequest(String methodCodeString, String orderId,
            String subject, String body, String totalFee) {
        methodCode = methodCodeString;
        this.orderId = orderId;
        this.subject = subject;
        this.body = body;
        this.totalFee = totalFee;
        addParam("orderIID", this.orderId);
        addParam("subject", this.subject);
        addParam("body", this.body);
        addParam("totalfee", this.totalFee);
    }

}
