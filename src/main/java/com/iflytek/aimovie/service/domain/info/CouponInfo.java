/*
 * Serializable coupon record with checks on its type text and activation time.
 */
package com.iflytek.aimovie.service.domain.info;

import java.io.Serializable;
import java.util.Date;

/** A coupon (1602, 1604, 1606; 1605 sends exchangeNo and cashAmount). */
public final class CouponInfo implements Serializable {
	public String exchangeIid;
	public String couponNo;
	public String couponName;
	public String couponType;
	public String exchangeNo;
	public float cashAmount;
	public String limitCinemaIid;
	public String limitCinemaName;
	public String activationTime;
	public Date disEnableTime;
	public boolean selected;

	/** 充值券 */
	public boolean isRechargeCoupon() {
		// Written as a constant comparison, so a null couponType simply gives false.
		return "RECHARGE".equals(couponType);
	}

	/** 折扣券：抵扣金额由订单决定 */
	public boolean isDiscountType() {
		return "DISCOUNT".equals(couponType);
	}

	/** 今天激活的新券 */
	public boolean isMarked() {
		// Today's date is formatted as yyyy-MM-dd in the default zone. activationTime counts as
		// new only if it begins with exactly that text, so it must use the same layout.
		return activationTime != null && activationTime.startsWith(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()));
	}
}
