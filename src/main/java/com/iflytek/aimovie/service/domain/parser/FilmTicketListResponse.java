/*
 * Builds a UserBuyRecord for each filmTicket element, filled only from that element's attributes,
 * and keeps the records in document order. The text of a TicketsCount element gives a separate
 * count.
 */
package com.iflytek.aimovie.service.domain.parser;

import com.iflytek.aimovie.service.domain.info.UserBuyRecord;

import java.util.ArrayList;

import org.xml.sax.Attributes;

public final class FilmTicketListResponse extends BaseResponse
{
    /**
     * Appended to once per filmTicket element and never cleared, so a second parse into the same
     * object adds to the list.
     */
    private ArrayList tickets;
    private int ticketsCount;

    public FilmTicketListResponse()
    {
        super();

        tickets = new ArrayList();
        ticketsCount = 0;
    }

    public final ArrayList getTickets() { return tickets; }

    @Override
    protected final void onStartElement(String localName, Attributes attributes)
    {
        if (localName.equalsIgnoreCase("filmTicket")) {
            UserBuyRecord userBuyRecord = new UserBuyRecord();
            userBuyRecord.mobileNumber = attributes.getValue("mobileNumber");
            userBuyRecord.bookTime = attributes.getValue("bookTime");
            userBuyRecord.ticketNumber = attributes.getValue("ticketNumber");
            userBuyRecord.ticketPrice = attributes.getValue("ticketPrice");
            // payIntegral must be present and a whole number. Otherwise the parse stops, parseXml
            // returns false, and tickets already read are kept.
            userBuyRecord.seatCount = Integer.parseInt(attributes.getValue("payIntegral"));
            userBuyRecord.sessionId = attributes.getValue("payType");
            userBuyRecord.payment = attributes.getValue("payment");
            userBuyRecord.payPrice = attributes.getValue("payPrice");
            userBuyRecord.serviceFee = attributes.getValue("serviceFee");
            userBuyRecord.cinemaName = attributes.getValue("cinemaName");
            userBuyRecord.filmName = attributes.getValue("filmName");
            userBuyRecord.smsStatus = attributes.getValue("smsStatus");
            userBuyRecord.operator = attributes.getValue("operator");
            userBuyRecord.orderStatus = attributes.getValue("orderStatus");
            userBuyRecord.showingDate = attributes.getValue("showingDate");
            userBuyRecord.orderId = attributes.getValue("orderId");
            userBuyRecord.allowResend = attributes.getValue("allowResend");
            userBuyRecord.orderIid = attributes.getValue("orderIID");
            userBuyRecord.activityIid = attributes.getValue("activityIID");
            userBuyRecord.activityName = attributes.getValue("activityName");
            userBuyRecord.seats = attributes.getValue("seatID");
            userBuyRecord.hallName = attributes.getValue("hallName");
            userBuyRecord.allowPay = attributes.getValue("allowPay");
            userBuyRecord.allowCancel = attributes.getValue("allowCancel");
            userBuyRecord.remainTime = attributes.getValue("remainTime");
            userBuyRecord.seqNo = attributes.getValue("seqNo");
            userBuyRecord.orderNo = attributes.getValue("orderNo");
            userBuyRecord.ticketUniqueId = attributes.getValue("ticketNuiqueID");
            userBuyRecord.bookingId = attributes.getValue("bookingId");
            // The bookingId attribute is tried first; when it is absent or empty, BookingId is
            // used instead. Example: with only BookingId=B1 present the result is B1, and with
            // bookingId=A and BookingId=B it is A.
            if (userBuyRecord.bookingId == null || userBuyRecord.bookingId.equals("")) {
                userBuyRecord.bookingId = attributes.getValue("BookingId");
            }

            tickets.add(userBuyRecord);
        }
    }

    @Override
    protected final void onCharacters(String localName, char ch[], int start, int length)
    {
        // Re-parsed from all the text read so far on each chunk. It stays 0 without the element,
        // and non-numeric text ends the parse.
        if (localName.equalsIgnoreCase("TicketsCount"))
            ticketsCount = Integer.parseInt(new String(ch, start, length));
    }

    public final Integer getTicketsCount() { return ticketsCount; }
}

/* EOF */
