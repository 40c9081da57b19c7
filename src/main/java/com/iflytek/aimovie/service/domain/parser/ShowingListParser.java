/*
 * Collects showing elements into a list of ShowingInfo, which getShowings returns in document
 * order. Most attributes are copied as strings, with additionalFee stored as extraFee and iMAX as
 * imax, while the two integral prices are parsed as ints.
 */
package com.iflytek.aimovie.service.domain.parser;

import com.iflytek.aimovie.service.domain.info.ShowingInfo;

import java.util.ArrayList;

import org.xml.sax.Attributes;

public final class ShowingListParser extends BaseResponse {

    /**
     * The getter hands out this live list, so it also shows showings added after the call.
     */
    private ArrayList showings = new ArrayList();

    public final ArrayList getShowings() {
        return showings;
    }

    @Override
    protected final void onStartElement(String uri, Attributes attrs) {
        if (uri.equalsIgnoreCase("showing")) {
            ShowingInfo showing = new ShowingInfo();
            showing.extraFee = attrs.getValue("additionalFee");
            showing.cinemaId = attrs.getValue("cinemaId");
            showing.date = attrs.getValue("date");
            showing.dimensional = attrs.getValue("dimensional");
            showing.filmId = attrs.getValue("filmId");
            showing.hallId = attrs.getValue("hallId");
            showing.hallName = attrs.getValue("hallName");
            showing.imax = attrs.getValue("iMAX");
            showing.isThreeD = attrs.getValue("isThreeD");
            showing.standard = attrs.getValue("standard");
            showing.seqFilm = attrs.getValue("seqFilm");
            showing.seqFlag = attrs.getValue("seqFlag");
            showing.seqNo = attrs.getValue("seqNo");
            showing.serviceFee = attrs.getValue("serviceFee");
            showing.showSeqNo = attrs.getValue("showSeqNo");
            showing.ticketPrice = attrs.getValue("ticketPrice");
            showing.time = attrs.getValue("time");
            showing.version = attrs.getValue("version");
            // Both integral prices are parsed after all strings but before showings.add, so a
            // missing or non-numeric integralPrice or integralPriceForMember throws
            // NumberFormatException and that showing is not added.
            showing.integralPrice = Integer.parseInt(attrs.getValue("integralPrice"));
            showing.integralPriceForMember = Integer.parseInt(attrs.getValue("integralPriceForMember"));
            showings.add(showing);
        }
    }
}
