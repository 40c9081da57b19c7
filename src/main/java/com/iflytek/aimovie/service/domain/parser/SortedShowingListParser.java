/*
 * Gathers showing elements into a list of ShowingInfo, then sorts them by time each time
 * getShowings is called, using a new ShowingTimeSorter on every call. The sort works in place on
 * the stored list, so the returned list and all later calls see the sorted order.
 */
package com.iflytek.aimovie.service.domain.parser;

import com.iflytek.aimovie.service.domain.info.ShowingInfo;

import java.util.ArrayList;

import org.xml.sax.Attributes;

public final class SortedShowingListParser extends BaseResponse {

    private ShowingSorter sorter;
    private ArrayList showings = new ArrayList();

    /**
     * Because sorting happens here and not during parsing, showings added after a call stay
     * unsorted until the next call; each time must parse as an integer or the sort throws.
     */
    public final ArrayList getShowings() {

        // sort method.
        sorter = new ShowingTimeSorter(this);
        sorter.sort(showings);

        return showings;
    }
    
    @Override
    protected final void onStartElement(String uri, Attributes attrs) {
        if (uri.equalsIgnoreCase("showing")) {
            ShowingInfo showing = new ShowingInfo();
            showing.seqNo = attrs.getValue("seqNo");
            showing.showSeqNo = attrs.getValue("showSeqNo");
            showing.cinemaId = attrs.getValue("cinemaId");
            showing.filmId = attrs.getValue("filmId");
            showing.hallId = attrs.getValue("hallId");
            showing.hallName = attrs.getValue("hallName");
            showing.date = attrs.getValue("date");
            showing.time = attrs.getValue("time");
            showing.seqFlag = attrs.getValue("seqFlag");
            showing.seqFilm = attrs.getValue("seqFilm");
            showing.isThreeD = attrs.getValue("isThreeD");
            showing.imax = attrs.getValue("iMAX");
            showing.dimensional = attrs.getValue("dimensional");
            showing.ticketPrice = attrs.getValue("ticketPrice");
            showing.serviceFee = attrs.getValue("serviceFee");
            showing.standard = attrs.getValue("standard");
            showing.extraFee = attrs.getValue("additionalFee");
            showing.version = attrs.getValue("version");
            // Parsed before showings.add, so a missing or non-numeric integral price throws and
            // that showing is not added.
            showing.integralPrice = Integer.parseInt(attrs.getValue("integralPrice"));
            showing.integralPriceForMember = Integer.parseInt(attrs.getValue("integralPriceForMember"));
            showings.add(showing);
        }
    }

}
