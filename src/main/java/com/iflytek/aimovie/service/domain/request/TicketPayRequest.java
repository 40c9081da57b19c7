/*
 * Builds the 1230 ticket-purchase request from an OrderInfo plus a smart-seat flag, sending seat,
 * showing, payment and activity parameters.
 */
package com.iflytek.aimovie.service.domain.request;

import com.iflytek.aimovie.service.domain.info.OrderInfo;

/**
 * 1230 购票请求接口方法
 */
public final class TicketPayRequest extends ServiceRequest {

    private OrderInfo ticket = null;            //订票信息
    private boolean smartSeatFlag = false;  //智能选座标记

    //购票请求接口方法
    //methodCode = "1230"
    public TicketPayRequest(OrderInfo ticket, boolean smartSeatFlag) {
        methodCode = "1230";

        // ticket must be non-null, because its fields are read directly below.
        this.ticket = ticket;
        this.smartSeatFlag = smartSeatFlag;

        addParam("mobileNumber", this.ticket.mobileNumber);
        addParam("ticketNumber", String.valueOf(this.ticket.ticketNumber));
        addParam("ticketPrice", this.ticket.ticketPrice);
        addParam("seatId", this.ticket.seatId);
        addParam("cinemaId", this.ticket.cinemaId);
        addParam("hallId", this.ticket.hallId);
        addParam("filmId", this.ticket.filmId);
        addParam("seqNo", this.ticket.seqNo);
        addParam("payMode", this.ticket.payMode);
        addParam("payPrice", this.ticket.payPrice);
        addParam("fieldAreaId", this.ticket.fieldAreaId);
        // The activityId parameter is filled from ticket.actId.
        addParam("activityId", this.ticket.actId);
        addParam("pinCode", this.ticket.pinCode);
        
        // The flag is sent as the text "true" or "false".
        addParam("smartSeatFlag", String.valueOf(this.smartSeatFlag));
        // When ticket.detail is null, lotteryRecordIID is sent as an empty string instead of
        // failing on the null.
        addParam("lotteryRecordIID", ((this.ticket.detail == null) ? "" : this.ticket.detail.lotteryIID));
    }
}
