/*
 * Builds the 1124 request for the live seat status of a showing, copying eight fields from
 * SeatRequestParams.
 */
package com.iflytek.aimovie.service.domain.request;

import com.iflytek.aimovie.service.domain.info.SeatRequestParams;

/**
 * 1124 排片座位实时状态查询
 */
public final class ShowingSeatRequest extends ServiceRequest {

    private SeatRequestParams showtime = null; // 排片信息

    // 排片座位实时状态查询
    // methodCode = "1124"
    public ShowingSeatRequest(SeatRequestParams showtime) {
        methodCode = "1124";

        // showtime must be non-null, because the addParam calls below read its fields without a
        // check.
        this.showtime = showtime;

        // The parameter names and order match ShowingSeatDetailRequest, so one SeatRequestParams
        // can feed either request.
        addParam("cinemaId", this.showtime.cinemaId);
        addParam("cinemaLinkId", this.showtime.cinemaLinkId);
        addParam("hallId", this.showtime.hallId);
        addParam("sectionId", this.showtime.sectionId);
        addParam("filmId", this.showtime.filmId);
        addParam("seqNo", this.showtime.seqNo);
        addParam("showDate", this.showtime.showDate);
        addParam("showTime", this.showtime.showTime);
    }
}
