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
}
