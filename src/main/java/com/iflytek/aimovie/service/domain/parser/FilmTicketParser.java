/*
 * Reads an order response into one UserBuyRecord from the filmTicket element, plus one
 * PayRecordInfo per payRecord element. Ticket attributes are mostly copied as strings; payIntegral
 * is parsed as an int, isPayCompleted becomes a boolean, and bookingId falls back to a capitalised
 * attribute. getFilmTicket stays null until a filmTicket element arrives, while getPayRecords
 * returns the separate list.
 */
package com.iflytek.aimovie.service.domain.parser;

import com.iflytek.aimovie.service.domain.info.PayRecordInfo;
import com.iflytek.aimovie.service.domain.info.UserBuyRecord;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public final class FilmTicketParser extends BaseResponse {

    private UserBuyRecord filmTicket = null;
    /**
     * Filled only by payRecord elements and never attached to the ticket, so their position
     * relative to filmTicket in the response does not matter.
     */
    private List payRecords = new ArrayList();

    public final UserBuyRecord getFilmTicket() {
        return filmTicket;
    }

    @Override
    protected final void onStartElement(String uri, Attributes attrs) {
        if (uri.equalsIgnoreCase("filmTicket")) {
            filmTicket = new UserBuyRecord();
            filmTicket.mobileNumber = attrs.getValue("mobileNumber");
            filmTicket.bookTime = attrs.getValue("bookTime");
            filmTicket.ticketNumber = attrs.getValue("ticketNumber");
            filmTicket.ticketPrice = attrs.getValue("ticketPrice");
            // Parsed after only four fields are set, so a missing or non-numeric payIntegral
            // throws and leaves filmTicket created but mostly empty.
            filmTicket.payIntegral = Integer.parseInt(attrs.getValue("payIntegral"));
            filmTicket.payType = attrs.getValue("payType");
            filmTicket.payment = attrs.getValue("payment");
            filmTicket.payPrice = attrs.getValue("payPrice");
            filmTicket.serviceFee = attrs.getValue("serviceFee");
            filmTicket.cinemaName = attrs.getValue("cinemaName");
            filmTicket.filmName = attrs.getValue("filmName");
            filmTicket.smsStatus = attrs.getValue("smsStatus");
            filmTicket.operator = attrs.getValue("operator");
            filmTicket.orderStatus = attrs.getValue("orderStatus");
            filmTicket.showingDate = attrs.getValue("showingDate");
            filmTicket.orderId = attrs.getValue("orderId");
            filmTicket.allowResend = attrs.getValue("allowResend");
            filmTicket.orderIid = attrs.getValue("orderIID");
            filmTicket.activityIid = attrs.getValue("activityIID");
            filmTicket.activityName = attrs.getValue("activityName");
            // seats takes the whole seatID attribute as one string, without splitting.
            filmTicket.seats = attrs.getValue("seatID");
            filmTicket.hallName = attrs.getValue("hallName");
            filmTicket.allowPay = attrs.getValue("allowPay");
            filmTicket.allowCancel = attrs.getValue("allowCancel");
            filmTicket.remainTime = attrs.getValue("remainTime");
            filmTicket.seqNo = attrs.getValue("seqNo");
            filmTicket.orderNo = attrs.getValue("orderNo");
            filmTicket.ticketUniqueId = attrs.getValue("ticketNuiqueID"); 
            filmTicket.bookingId = attrs.getValue("bookingId");            
            filmTicket.paidAmount = attrs.getValue("paidAmount");

            // payCompleted is assigned only when isPayCompleted exists; true in any letter case
            // gives true, and any other text gives false.
            String isCompleted = attrs.getValue("isPayCompleted");
            if (isCompleted != null) {
                filmTicket.payCompleted =isCompleted.equalsIgnoreCase("true");
            }

            // 兼容返回大写 BookingId 的情况
            if (null==filmTicket.bookingId||filmTicket.bookingId.equals("")) {
            	filmTicket.bookingId = attrs.getValue("BookingId");
            }
        } else if (uri.equalsIgnoreCase("payRecord")) { 
            PayRecordInfo payRecord = new PayRecordInfo();
            payRecord.no = attrs.getValue("no");
            payRecord.type = attrs.getValue("type");
            payRecord.amount = attrs.getValue("amount");
            payRecords.add(payRecord);
        }
    }

    public final List getPayRecords() {
        return payRecords;
    }
}
