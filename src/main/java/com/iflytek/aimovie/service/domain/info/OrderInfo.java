/*
 * Serializable ticket order record holding cinema, hall, film, showing, seat, price, payment and
 * activity details as public fields. Every constructor first resets all fields to an empty string,
 * zero or null, then copies its own arguments. The two argument-taking constructors split
 * showingDateTime into showingDate and showingTime. setSeats later fills the booking seat list and
 * derives seatId and ticketNumber from it.
 */
package com.iflytek.aimovie.service.domain.info;

import java.io.Serializable;
import java.util.ArrayList;

public final class OrderInfo implements Serializable {
	public String cinemaId;
	public String cinemaName;
	public String cinemaLinkId;
	/**影厅ID*/
	public String hallId;
	/**影厅名称*/
	public String hallName;
	/**影片ID*/
	public String filmId;
	/**影片名称*/
	public String filmName;
	public String filmDimensional;
	public String seqNo;
	/** 场次时间*/
	public String showingDateTime;
	/**场次日期*/
	public String showingDate;
	/**场次时间*/
	public String showingTime;
	/**购票数量*/
	public int ticketNumber;

	public String fieldAreaId;
	/**
	 * Null until setSeats runs; setSeats also points seats at this same list.
	 */
	public ArrayList<OrderSeat> bookingSeats;
	/**
	 * Built by setSeats as row:col pairs joined by "|". For example, seats (3,5) and (3,6) give
	 * "3:5|3:6".
	 */
	public String seatId;
	//票价方案
	public String priceList;
	//服务费
	public String feeList;
	public String ticketPrice;
	public String mobileNumber;
	public String payMode;
	public String payPrice;

	public int priceType;
	/**活动ID*/
	public String actId;
	/**活动名称*/
	public String actName;
	/**选座列表显示信息*/
	public ArrayList<OrderSeat> seats = null;
	public String orderNo;
	public String orderId;
	public String pinCode;
	/**
	 * Per-ticket amounts as doubles. Only the second constructor sets them; the others leave them
	 * at 0.
	 */
	public double perOriginalPrice;
	public double perTicketPrice;
	public double perServiceFee;
	public double perAdditionalFee;
	/**
	 * Seat grid size; only the second constructor sets it.
	 */
	public int rowCount;
	public int colCount;
	public ActivityInfo detail; // 活动详细信息
	public String orderNote;

	/**
	 * Every field starts at an empty string, 0 or null. Callers fill the fields directly or
	 * through setSeats.
	 */
	public OrderInfo() {
		super();
		this.orderNo = "";
		this.orderId = "";
		this.cinemaId = "";
		this.cinemaName = "";
		this.cinemaLinkId = "";
		this.hallId = "";
		this.hallName = "";
		this.filmId = "";
		this.filmName = "";
		this.filmDimensional = "";
		this.seqNo = "";
		this.showingDateTime = "";
		this.showingDate = "";
		this.showingTime = "";
		this.ticketNumber = 0;
		this.fieldAreaId = "";
		this.seatId = "";
		this.bookingSeats = null;
		this.priceList = "";
		this.feeList = "";
		this.ticketPrice = "";
		this.mobileNumber = "";
		this.payMode = "";
		this.payPrice = "";
		this.priceType = 0;
		this.actId = "";
		this.actName = "";
		this.pinCode = "";
		this.perOriginalPrice = 0;
		this.perTicketPrice = 0;
		this.perServiceFee = 0;
		this.perAdditionalFee = 0;
		this.rowCount = 0;
		this.colCount = 0;
		this.detail = null;
		this.seats = null;
		this.orderNote = "";
	}
	
	/**
	 * Resets every field to its default and then overwrites the fields it receives. Fields it does
	 * not receive, such as orderId, stay at their defaults.
	 */
	public OrderInfo(String cinemaId, String cinemaLinkId, String hallId, String hallName, String filmId,
			String seqNo, String cinemaName, String filmName, String filmDimensional, String showingDateTime,
			double perOriginalPrice, double perTicketPrice, double perServiceFee, double perAdditionalFee,
			int rowCount, int colCount) {
		super();
		this.orderNo = "";
		this.orderId = "";
		this.cinemaId = "";
		this.cinemaName = "";
		this.cinemaLinkId = "";
		this.hallId = "";
		this.hallName = "";
		this.filmId = "";
		this.filmName = "";
		this.filmDimensional = "";
		this.seqNo = "";
		this.showingDateTime = "";
		this.showingDate = "";
		this.showingTime = "";
		this.ticketNumber = 0;
		this.fieldAreaId = "";
		this.seatId = "";
		this.bookingSeats = null;
		this.priceList = "";
		this.feeList = "";
		this.ticketPrice = "";
		this.mobileNumber = "";
		this.payMode = "";
		this.payPrice = "";
		this.priceType = 0;
		this.actId = "";
		this.actName = "";
		this.pinCode = "";
		this.perOriginalPrice = 0;
		this.perTicketPrice = 0;
		this.perServiceFee = 0;
		this.perAdditionalFee = 0;
		this.rowCount = 0;
		this.colCount = 0;
		this.detail = null;
		this.seats = null;
		this.orderNote = "";

		this.cinemaLinkId = cinemaLinkId;
		this.cinemaId = cinemaId;
		this.hallId = hallId;
		this.hallName = hallName;
		this.filmId = filmId;
		this.seqNo = seqNo;
		this.cinemaName = cinemaName;
		this.filmName = filmName;
		this.showingDateTime = showingDateTime;
		this.perOriginalPrice = perOriginalPrice;
		this.filmDimensional = filmDimensional;
		this.perTicketPrice = perTicketPrice;
		this.perServiceFee = perServiceFee;
		this.perAdditionalFee = perAdditionalFee;
		this.rowCount = rowCount;
		this.colCount = colCount;
		// Splits on single spaces: index 0 becomes showingDate and index 1 becomes showingTime. A
		// value with no space throws ArrayIndexOutOfBoundsException, and a null value throws
		// NullPointerException. Any text after a second space is dropped.
		String[] sts = showingDateTime.split(" ");
		this.showingDate = sts[0];
		this.showingTime =  sts[1];
	}
	
	/**
	 * Fills the fields needed to show an existing order. seats is kept as passed, and bookingSeats
	 * stays null.
	 */
	public OrderInfo(String orderId, int ticketNumber, String payPrice,
			int priceType, String showingDateTime, String cinemaName,
			String hallName, String filmName, String actId, String actName,
			ArrayList<OrderSeat> seats) {
		super();
		this.orderNo = "";
		this.orderId = "";
		this.cinemaId = "";
		this.cinemaName = "";
		this.cinemaLinkId = "";
		this.hallId = "";
		this.hallName = "";
		this.filmId = "";
		this.filmName = "";
		this.filmDimensional = "";
		this.seqNo = "";
		this.showingDateTime = "";
		this.showingDate = "";
		this.showingTime = "";
		this.ticketNumber = 0;
		this.fieldAreaId = "";
		this.seatId = "";
		this.bookingSeats = null;
		this.priceList = "";
		this.feeList = "";
		this.ticketPrice = "";
		this.mobileNumber = "";
		this.payMode = "";
		this.payPrice = "";
		this.priceType = 0;
		this.actId = "";
		this.actName = "";
		this.pinCode = "";
		this.perOriginalPrice = 0;
		this.perTicketPrice = 0;
		this.perServiceFee = 0;
		this.perAdditionalFee = 0;
		this.rowCount = 0;
		this.colCount = 0;
		this.detail = null;
		this.seats = null;
		this.orderNote = "";

		this.ticketNumber = ticketNumber;
		this.showingDateTime = showingDateTime;
		this.orderId = orderId;
		this.cinemaName = cinemaName;
		this.hallName = hallName;
		this.filmName = filmName;
		this.actId = actId;
		this.actName = actName;
		this.seats = seats;
		this.payPrice = payPrice;
		this.priceType = priceType;
		// Uses the same split as the other constructor, so showingDateTime needs a space between
		// date and time.
		String[] sts = this.showingDateTime.split(" ");
		this.showingDate = sts[0];
		this.showingTime =  sts[1];

	}
	
	/**
	 * 座位选取转换格式
	 * @param fieldAreaId
	 * @param seats
	 */
	public final void setSeats(String fieldAreaId, ArrayList<OrderSeat> seats) {
		// A null seats list throws NullPointerException at size(). After fieldAreaId and
		// bookingSeats are already assigned.
		this.fieldAreaId = fieldAreaId;
		this.bookingSeats = seats;
		this.seatId = "";
		// An empty list leaves seatId as "" and sets ticketNumber to 0.
		int i, n = this.bookingSeats.size();
		for (i = 0; i < n; ++i) {
			OrderSeat orderSeat = this.bookingSeats.get(i);
			// The first pair gets no separator and every later pair is prefixed with "|". Each
			// pair is formatted as rowId:colId.
			this.seatId += String.format("%s%s:%s", i == 0 ? "" : "|",
					orderSeat.rowId, orderSeat.colId);
		}
		// The ticket count always equals the number of seats passed in, replacing any earlier
		// value.
		this.ticketNumber = n;
		// seats and bookingSeats now refer to the same list.
		this.seats = seats;
	}

	@Override
	public String toString() {
		// Omits orderNo, orderId, priceType, seats, rowCount, colCount, detail and orderNote.
		return "OrderInfo [CinemaId=" + cinemaId + ", CinemaName=" + cinemaName
				+ ", CinemaLinkId=" + cinemaLinkId + ", HallId=" + hallId
				+ ", HallName=" + hallName + ", FilmId=" + filmId
				+ ", FilmName=" + filmName + ", FilmDimensional="
				+ filmDimensional + ", SeqNo=" + seqNo + ", ShowingDateTime="
				+ showingDateTime + ", ShowingDate=" + showingDate
				+ ", ShowingTime=" + showingTime + ", TicketNumber="
				+ ticketNumber + ", FieldAreaId=" + fieldAreaId
				+ ", BookingSeats=" + bookingSeats + ", SeatId=" + seatId
				+ ", PriceList=" + priceList + ", FeeList=" + feeList
				+ ", TicketPrice=" + ticketPrice + ", MobileNumber="
				+ mobileNumber + ", PayMode=" + payMode + ", PayPrice="
				+ payPrice + ", ActID=" + actId + ", ActName=" + actName
				+ ", PinCode=" + pinCode + ", PerOriginalPrice="
				+ perOriginalPrice + ", PerTicketPrice=" + perTicketPrice
				+ ", PerServiceFee=" + perServiceFee + ", PerAdditionalFee="
				+ perAdditionalFee + "]";
	}

}
