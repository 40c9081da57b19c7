/*
 * Extends the shared order request with a mobile number, a business type and a pay number. The
 * caller supplies the method code.
 */
package com.iflytek.aimovie.service.domain.request;

public final class MobileOrderRequest  extends BaseOrderRequest {
    
    private String mobileNumber ="";
    private String bizType ="";
    /**
     * Public, but assigning it after construction does not change the parameter that was already
     * added.
     */
    public String payNumber ="";
    public MobileOrderRequest(String code,
            String orderId,
            String subject,
            String body,
            String totalFee,
            String mobileNumber,
            String bizType,
            String payNumber
            )
    {
        // The base constructor runs first, so these three parameters follow totalfee in the XML.
        super(code,orderId,subject,body,totalFee);
        this.mobileNumber=mobileNumber;
        this.bizType=bizType;
        this.payNumber=payNumber;

        addParam("mobileNumber", this.mobileNumber);
        addParam("bizType", this.bizType);
        addParam(" payNumber", this.payNumber);
    }
}
