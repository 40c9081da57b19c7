package com.iflytek.aimovie.service.domain.info;

import java.io.Serializable;
import java.util.Date;

/**
 * A film-pass order: made by the booking screen, paid through pay/channel, shown by OrderCard.
 */
public final class FilmPassInfo implements Serializable {
	public String mobileNumber = "";
	public String orderId = "";
	public int count = 0;
	public float price = 0.0f;
	public String passId = "";
	public String subject = "";
	public Date orderTime = null;
	public String payOrderId = "";
	public String pinCode = "";

	public FilmPassInfo(String mobileNumber, String orderId, int count, Float price, String passId, String subject, Date orderTime) {
		this.mobileNumber = mobileNumber;
		this.orderId = orderId;
		this.count = count;
		this.price = price.floatValue();
		this.passId = passId;
		this.subject = subject;
		this.orderTime = orderTime;
	}
}
