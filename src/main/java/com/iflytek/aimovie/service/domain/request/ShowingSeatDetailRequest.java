/*
 * Builds the 1804 seat-detail request for the ticket page by copying eight showing fields from
 * SeatRequestParams.
 */
package com.iflytek.aimovie.service.domain.request;

import com.iflytek.aimovie.service.domain.info.SeatRequestParams;

/**
 * 1804 购票页之座位详细信息查询
 */
public final class ShowingSeatDetailRequest extends ServiceRequest {

    private SeatRequestParams params = null; //参数bean
    /**
     * params must be non-null, because each field is read directly; the parameter names match the
     * SeatRequestParams fields one for one.
     */
    public ShowingSeatDetailRequest(SeatRequestParams params) {
        methodCode = "1804";

        this.params = params;

        // These are the same eight parameters, in the same order, as ShowingSeatRequest sends;
        // only the method code differs.
        addParam("cinemaId", this.params.cinemaId);
        addParam("cinemaLinkId", this.params.cinemaLinkId);
        addParam("hallId", this.params.hallId);
        addParam("sectionId", this.params.sectionId);
        addParam("filmId", this.params.filmId);
        addParam("seqNo", this.params.seqNo);
        addParam("showDate", this.params.showDate);
        addParam("showTime", this.params.showTime);
    }
}
