/*
 * Builds an order submission from an OrderInfo, with the method code supplied by the caller.
 */
package com.iflytek.aimovie.service.domain.request;

import com.iflytek.aimovie.service.domain.info.OrderInfo;

/**
 * 离线订单提交
 */
public final class TicketOrderRequest extends ServiceRequest {

    private OrderInfo ticket = null;    //订单信息

    //离线订单提交
    public TicketOrderRequest(OrderInfo ticket, String methodCode) {
        // ticket must be non-null, because every parameter below reads one of its fields.
        this.ticket = ticket;
        this.methodCode = methodCode;

        addParam("mobileNumber", this.ticket.mobileNumber);
        // The numeric ticketNumber is converted with String.valueOf; for example, 2 becomes "2".
        addParam("ticketNumber", String.valueOf(this.ticket.ticketNumber));
        addParam("payPrice", this.ticket.payPrice);
        // The payIntegralPrice parameter takes its value from ticket.priceType, while orderIID and
        // showingTime come from orderId and showingDateTime.
        addParam("payIntegralPrice", String.valueOf(this.ticket.priceType));
        addParam("cinemaName", this.ticket.cinemaName);
        addParam("filmName", this.ticket.filmName);
        addParam("seatId", this.ticket.seatId);
        addParam("orderIID", this.ticket.orderId);
        addParam("showingTime", this.ticket.showingDateTime);
    }
}
