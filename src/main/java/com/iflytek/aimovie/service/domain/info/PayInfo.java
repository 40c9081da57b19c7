/*
 * Serializable plain record of one payment method: string fields plus a nullable Boolean valid
 * flag, with no behavior.
 */
package com.iflytek.aimovie.service.domain.info;

import java.io.Serializable;

/**
 * 支付方式
 * 
 */
public final class PayInfo implements Serializable {
	public String code;
	public String name;
	public String value;
	public String type;	
	public String remark; 
	public String description;
	public Boolean valid;
	public String categoryId;
	public String extra;
}
