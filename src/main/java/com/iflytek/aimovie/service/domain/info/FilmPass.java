/*
 * Serializable film-pass record built from one XML element's attributes. Dates are parsed with the
 * shared yyyy-MM-dd format and numbers with the standard parsers. The no-argument constructor
 * keeps the declared defaults: empty strings, null dates and zero numbers.
 */
package com.iflytek.aimovie.service.domain.info;

import java.io.Serializable;
import java.text.ParseException;
import java.util.Date;

import org.xml.sax.Attributes;

import com.iflytek.aimovie.common.format.DateFormats;

public final class FilmPass implements Serializable {
	public String filmPassIid = "";
	public Date passBeginTime = null;
	public Date passEndTime = null;
	public Date periodDate = null;
	public int delayedDays = 0;
	public String passName = "";
	public String passContent = "";
	public String passStatus = "";
	public float ticketPrice = 0.0f;
	public float ticketPriceForMember = 0.0f;
	public String largePoster = "";
	public String zeroPanicBuying = "";
	public int restrictedNumber = 0;
	public int maxNumber = 0;
	public int sellCount = 0;

	public FilmPass() {

	}

	/**
	 * Only a ParseException from the dates is caught. A bad date leaves every later field at its
	 * default, because names and counts are assigned after the dates. A bad number throws out of
	 * the constructor.
	 */
	public FilmPass(Attributes atts) {
		// Assigned before the try block, so the id is kept even when a date fails to parse. A
		// missing attribute gives null.
		filmPassIid = atts.getValue("filmPassIID");
		try {
			// A missing date attribute makes parse throw NullPointerException, which the
			// ParseException handler does not catch.
			passBeginTime = DateFormats.PASS_DATE_FORMAT.parse(atts
					.getValue("passBeginTime"));
			passEndTime = DateFormats.PASS_DATE_FORMAT.parse(atts
					.getValue("passEndTime"));
			periodDate = DateFormats.PASS_DATE_FORMAT.parse(atts
					.getValue("periodDate"));
			// parseInt needs plain digits. "3" works, while "3.0" or a missing attribute throws
			// NumberFormatException.
			delayedDays = Integer.parseInt(atts.getValue("delayedDays"));
			passName = atts.getValue("passName");
			passContent = atts.getValue("passContent");
			passStatus = atts.getValue("passStatus");
			// Decimals such as "35.5" are accepted. A missing attribute makes parseFloat throw
			// NullPointerException.
			ticketPrice = Float.parseFloat(atts.getValue("ticketPrice"));
			ticketPriceForMember = Float.parseFloat(atts
					.getValue("ticketPriceForMember"));
			restrictedNumber = Integer.parseInt(atts
					.getValue("restrictedNumber"));
			maxNumber = Integer.parseInt(atts.getValue("maxNumber"));
			sellCount = Integer.parseInt(atts.getValue("sellCount"));
			largePoster = atts.getValue("largePoster");
			zeroPanicBuying = atts.getValue("zeroPanicBuying");
		} catch (ParseException e) {
			// After a date failure the object is still built, with the fields not yet reached
			// keeping their defaults.
			e.printStackTrace();
		}
	}
}
