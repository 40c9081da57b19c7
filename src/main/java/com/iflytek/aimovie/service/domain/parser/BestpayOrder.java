/*
 * Plain holder of the order values read from returnData. Every field is text, amounts included,
 * and starts null.
 */
package com.iflytek.aimovie.service.domain.parser;

/** The Bestpay order read from returnData (1231, 1512, 2003). */
public final class BestpayOrder {
	public String merchantId;
	public String subMerchantId;
	public String merchantPwd;
	public String orderSeq;
	public String orderAmount;
	public String orderTime;
	public String orderValidityTime;
	public String productDesc;
	public String customerId;
	public String productAmount;
	public String attachAmount;
	public String curType;
	public String backMerchantUrl;
	public String attach;
	public String productId;
	public String userIp;
	public String divDetails;
	public String key;
	public String accountId;
	public String orderReqTranSeq;
}
