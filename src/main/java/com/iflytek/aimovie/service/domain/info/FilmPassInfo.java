/*
 * Holds one film pass order, either created on the client from a few known values or read from the
 * attributes of an XML element. The attribute constructor parses counts, prices, three dates
 * through DateFormats.ORDER_DATE_FORMAT and three permission flags. getRemainTime turns the stored
 * remainTime text into a non-negative int.
 */
package com.iflytek.aimovie.service.domain.info;

import java.io.Serializable;
import java.text.ParseException;
import java.util.Date;

import org.xml.sax.Attributes;

import com.iflytek.aimovie.common.format.DateFormats;

public final class FilmPassInfo implements Serializable {
	public String mobileNumber = "";
	public String orderIid = "";
	public String orderId = "";
	public Date bookTime = null;
	public Integer ticketNumber = 0;
	public Float ticketPrice = 0.0f;
	public String payment = "";
	public Float payPrice = 0.0f;
	public String passName = "";
	public String passIid = "";
	public String smsStatus = "";
	public String operator = "";
	public String orderStatus = "";
	public Date periodDate = null;
	public Date useDateTime = null;
	public boolean allowResend = false;
	public boolean allowCancel = false;
	public boolean allowPay = false;
	public String remainTime = "";
	public String ticketUniqueId = "";
	public String payOrderId = "";
	public String pinCode = "";

	/**
	 * bookTime is set to the current time; fields not passed keep their defaults, such as
	 * ticketPrice 0 and the three allow flags false.
	 */
	public FilmPassInfo(String mobileNumber, String orderIid, int ticketNumber, Float payPrice, String passIid, String passName, Date periodDate) {
		this.mobileNumber = mobileNumber;
		this.orderIid = orderIid;
		this.ticketNumber = ticketNumber;
		this.payPrice = payPrice;
		this.passIid = passIid;
		this.passName = passName;
		this.periodDate = periodDate;
		this.bookTime = new Date();
	}

	public FilmPassInfo(Attributes atts) {
		mobileNumber = atts.getValue("mobileNumber");
		orderIid = atts.getValue("orderIID");
		orderId = atts.getValue("orderId");
		// Attributes.getValue returns null for an absent attribute, and parseInt or parseFloat on
		// null or bad text throws out of the constructor; these three numbers get no fallback.
		ticketNumber = Integer.parseInt(atts.getValue("ticketNumber"));
		ticketPrice = Float.parseFloat(atts.getValue("ticketPrice"));
		payment = atts.getValue("payment");
		payPrice = Float.parseFloat(atts.getValue("payPrice"));
		passName = atts.getValue("passName");
		passIid = atts.getValue("passIID");
		smsStatus = atts.getValue("smsStatus");
		operator = atts.getValue("operator");
		orderStatus = atts.getValue("orderStatus");
		ticketUniqueId = atts.getValue("ticketNuiqueID");
		remainTime = atts.getValue("remainTime");
		// The dates are parsed in this order, and one ParseException skips the rest: a bad
		// bookTime leaves periodDate set while bookTime and useDateTime stay null.
		try {
			periodDate = DateFormats.ORDER_DATE_FORMAT.parse(atts
					.getValue("periodDate"));
			bookTime = DateFormats.ORDER_DATE_FORMAT.parse(atts
					.getValue("bookTime"));
			useDateTime = DateFormats.ORDER_DATE_FORMAT.parse(atts
					.getValue("useDateTime"));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// Case is ignored, so "TRUE" counts as true and any other text as false; an absent
		// attribute throws NullPointerException here.
		allowResend = atts.getValue("allowResend").equalsIgnoreCase("true");
		allowCancel = atts.getValue("allowCancel").equalsIgnoreCase("true");
		allowPay = atts.getValue("allowPay").equalsIgnoreCase("true");
	}

	/**
	 * Yields 0 for null, empty, negative or non-numeric text: "120" gives 120, "-5" gives 0, and
	 * "abc" prints the exception and gives 0.
	 */
	public final int getRemainTime() {
		int i = 0;
		try {
			if (remainTime != null && !remainTime.equals("")) {
				int value = Integer.parseInt(remainTime);
				if (value >= 0) {
					i = value;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return i;
	}
}
