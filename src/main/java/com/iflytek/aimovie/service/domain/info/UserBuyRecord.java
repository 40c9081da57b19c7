/*
 * Holds one purchase record with nearly every field kept as text, and turns it back into an
 * OrderInfo for a new order request. toOrderRequest builds the seat list through parseOptions from
 * the seats string. The numeric getters parse on demand: some fall back to 0 and others throw on
 * bad text.
 */
package com.iflytek.aimovie.service.domain.info;

import java.io.Serializable;
import java.util.ArrayList;

public final class UserBuyRecord implements Serializable {
	public String mobileNumber = "";
	public String bookTime = "";
	public String ticketNumber = "";
	public String ticketPrice = "";
	public String sessionId = "";
	public String payment = "";
	public String payPrice = "";
	public Integer seatCount = 0;
	public String serviceFee = "";
	public String cinemaName = "";
	public String filmName = "";
	public String smsStatus = "";
	public String operator = "";
	public String orderStatus = "";
	public String showingDate = "";
	public String seqNo = "";
	public String filmId = "";
	public String showingTime = "";
	public String hallName = "";
	public String orderId = "";
	public String allowResend = "";
	public String seats = "";
	public String payStatus = "";
	public String refundStatus = "";
	public String serviceFeeValue = "";
	public String remark = "";
	public String activityName = "";
	public String pinCode = "";
	public String originalPrice = "";
	public String discount = "";
	public boolean isFlagged = false;
	public String orderIid = "";
	public String activityIid = "";
	public String allowPay = "";
	public String allowCancel = "";
	public String remainTime = "";
	public String orderNo = "";
	public String ticketUniqueId = "";
	public String bookingId = "";
	public String paidAmount = "";
	public boolean payCompleted = false;
	public int payIntegral = 0;
	public String payType = "";

	// seats holds entries separated by '|', each made of two ':'-separated parts
	private ArrayList parseOptions() {
		// A seats value of "3:5|3:6" yields two OrderSeat objects with ("3","5") and ("3","6"). An
		// entry without a ':' fails at seat[1], and an empty seats string becomes one empty entry
		// that fails the same way.
		ArrayList seatArr = new ArrayList();
		String[] arrayOfString = this.seats.split("\\|");
		for (int i = 0; i < arrayOfString.length; i++) {
			String[] seat = arrayOfString[i].split(":");
			seatArr.add(new OrderSeat(new OrderInfo(), seat[0], seat[1]));
		}
		return seatArr;
	}

	/**
	 * Null or empty gives 0; any other text goes to parseFloat, which throws on non-numbers.
	 */
	public final float getDiscount() {
		if ((this.discount == null) || (this.discount.equals("")))
			return 0.0F;
		return Float.parseFloat(this.discount);
	}

	/**
	 * The seatCount argument, not the field, goes into the order, and priceSum is turned into text
	 * such as "70.0"; ticketNumber must parse as an int or this throws.
	 */
	public final OrderInfo toOrderRequest(float priceSum, int seatCount, String cellphone) {
		OrderInfo localOrderInfo = new OrderInfo(this.filmId,
				Integer.parseInt(this.ticketNumber), priceSum + "",
				seatCount, this.showingDate, this.cinemaName, "",
				this.filmName, this.showingTime, this.hallName, parseOptions());

		localOrderInfo.orderNo = this.orderId;
		localOrderInfo.mobileNumber = cellphone;
		localOrderInfo.seqNo = this.seqNo;
		// seatId receives the whole seats string, unsplit.
		localOrderInfo.seatId = this.seats;
		return localOrderInfo;
	}

	/**
	 * No fallback here: the default empty payPrice, or an empty ticketNumber in getTicketCount,
	 * throws NumberFormatException.
	 */
	public final float getPriceValue() {
		return Float.parseFloat(this.payPrice);
	}

	public final int getSeatCount() {
		return this.seatCount.intValue();
	}

	public final int getTicketCount() {
		return Integer.parseInt(this.ticketNumber);
	}

	/**
	 * Returns 0 for null, empty, negative or non-integer text, so "2.5" gives 0 and "3" gives 3.
	 */
	public final int getServiceFeeValue() {
		int i = 0;
		try {
			if ((this.serviceFeeValue == null)
					|| (this.serviceFeeValue.equals("")))
				return 0;
			int j = Integer.parseInt(this.serviceFeeValue);
			if (j < 0)
				return 0;
			return j;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return i;
	}

	@Override
	public final String toString() {
		return "UserBuyRecord [mMobileNumber=" + this.mobileNumber
				+ ", mBookTime=" + this.bookTime + ", mTicketNumber="
				+ this.ticketNumber + ", mTicketPrice=" + this.ticketPrice
				+ ", mPayMent=" + this.payment + ", mPayPrice=" + this.payPrice
				+ ", mServiceFee=" + this.serviceFee + ", mCinemaName="
				+ this.cinemaName + ", mFilmName=" + this.filmName
				+ ", mSmsStatus=" + this.smsStatus + ", mOperator="
				+ this.operator + ", mOrderStatus=" + this.orderStatus
				+ ", mShowingDate=" + this.showingDate + ", mOrderId="
				+ this.orderId + ", allowResend=" + this.allowResend + "]";
	}
}
