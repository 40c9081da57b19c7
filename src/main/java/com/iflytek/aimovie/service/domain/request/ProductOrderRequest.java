/*
 * Builds a product order. The PinOrderRequest superclass adds pinCode and orderIID first, and this
 * class then adds product, price, mobile, business-type and payment parameters.
 */
package com.iflytek.aimovie.service.domain.request;

/**
 * 产品订单提交接口
 */
public final class ProductOrderRequest extends PinOrderRequest {

    private String payPrice = "";           //支付价格
    private String payIntegralPrice = "";   //支付欢乐币
    private String productID = "";          //物品ID
    private String productName = "";        //物品名称
    private String mobileNumber = "";       //手机号码
    private String bizType = "";            //业务类型
    public String payNumber = "";            //支付方式
    
    //产品订单提交接口
    public ProductOrderRequest(String methodCode, String orderIID, String mobileNumber, String bizType, String payPrice, String productID, String productName, String payNumber) {
    	// The short form delegates with pinCode "" and payIntegralPrice "", so both parameters are
    	// still sent, empty.
    	this(methodCode, orderIID, mobileNumber, bizType, payPrice, productID, productName, "", payNumber, "");
    }

    //产品订单提交接口
    //orderIID, pinCode
    public ProductOrderRequest(String methodCode, String orderIID, String mobileNumber, String bizType, String payPrice, 
            String productID, String productName, String pinCode, String payNumber, String payIntegralPrice) {
        // super must run first, so pinCode and orderIID are added before every parameter below.
        super(methodCode, orderIID, pinCode);
        this.payPrice = payPrice;
        this.productID = productID;
        this.productName = productName;
        this.mobileNumber = mobileNumber;
        this.bizType = bizType;
        this.payNumber = payNumber;
        this.payIntegralPrice = payIntegralPrice;

        addParam("productID", this.productID);
        addParam("productName", this.productName);
      
        addParam("payPrice", this.payPrice);
        addParam("payIntegralPrice", this.payIntegralPrice);
        addParam("mobileNumber", this.mobileNumber);
        addParam("bizType", this.bizType);
        addParam(" payNumber", this.payNumber);
    }
}
