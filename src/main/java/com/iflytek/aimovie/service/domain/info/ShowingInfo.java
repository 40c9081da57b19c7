/*
 * Describes one screening, with its prices held as text. The getters turn those strings into a
 * display label or float sums and fall back to an empty string or 0 instead of failing.
 */
package com.iflytek.aimovie.service.domain.info;

import java.io.Serializable;

import com.iflytek.aimovie.util.CommonUtils;

public final class ShowingInfo implements Serializable {
	public String seqNo = "";
	public String showingId = "";
	public String cinemaId = "";
	public String filmId = "";
	public String filmName = "";
	public String hallName = "";
	public String date = "";
	public String time = "";
	public String endTime = "";
	public String language = "";
	public String version = "";
	public String format = "";
	public String priceLabel = "";
	public String discountPrice = "";
	public String ticketPrice = "";
	public String serviceFee = "";
	public String hallCode = "";
	public String extraFee = "";
	public int totalCount = 0;
	public int soldCount = 0;
	public boolean hasSeat = false;
	public boolean hasDiscount = false;
	public float ratio = 0.0f;
	public int seatCount = 0;
	public boolean isVip = false;
	public float weight = 0.0f;
	public int rank = 0;
	public boolean isSpecial = false;
	public float score = 0f;
	public int order = 0;
	public String showSeqNo = "";
	public String hallId = "";
	public String seqFlag = "";
	public String seqFilm = "";
	public String isThreeD = "";
	public String imax = "";
	public String dimensional = "";
	public String standard = "";
	public int integralPrice = 0;
	public int integralPriceForMember = 0;
	public int activityCount = 0;

	/**
	 * Null gives "", an empty discountPrice falls back to priceLabel, and any other value wins: a
	 * discount of "29" shows "29" even when priceLabel is set.
	 */
	public final String getDisplayPrice() {
		if (this.discountPrice == null) {
			return "";
		} else if (this.discountPrice.equals("")) {
			return this.priceLabel;
		} else {
			return this.discountPrice;
		}
	}
	
	/**
	 * Same result as computeTotalPrice, returning 0 if it throws.
	 */
	public final float getTotalPrice() {
		float f = 0.0f;
		try {
			f = computeTotalPrice();
		} catch (Exception localException) {
			f = 0.0f;
		}
		return f;
	}

	/**
	 * extraFee falls back to 0 on its own, but a bad ticketPrice or serviceFee zeroes the whole
	 * sum: "35" + "2.5" + "" gives 37.5, while a serviceFee of "" gives 0.
	 */
	public final float computeTotalPrice() {
		float f1 = 0.0f;
		float f2 = 0.0f;
		try {
			f2 = Float.parseFloat(this.extraFee);
		} catch (Exception localException) {
			f2 = 0.0f;
		}
		try {
			f1 = Float.parseFloat(this.ticketPrice) + Float.parseFloat(this.serviceFee) + f2;
		} catch (Exception localException) {
			f1 = 0.0f;
		}
		return f1;
	}

	/**
	 * Ticket price plus service fee only, without extraFee; 0 if either fails to parse.
	 */
	public final float getPriceSum() {
		float f = 0.0f;
		try {
			f = Float.parseFloat(this.ticketPrice)
					+ Float.parseFloat(this.serviceFee);
		} catch (Exception localException) {
			f = 0.0f;
		}
		return f;
	}

	public final String getShowDateTime() {
		return this.date + " "
				+ CommonUtils.formatHourMinute(this.time);
	}

	/**
	 * Lists only seqNo, date and time.
	 */
	@Override
	public final String toString() {
		return "ShowingInfo [mSeqNo=" + this.seqNo + ", mDate=" + this.date
				+ ", mTime=" + this.time + "]";
	}
}
