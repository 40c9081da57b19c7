/*
 * Builds the 1127 request for film-level promotions, sending activityId, cinemaId and filmId in
 * that order.
 */
package com.iflytek.aimovie.service.domain.request;

/**
 * 1127 查询影片层的促销活动列表
 */
public final class ActivityFilmRequest extends ServiceRequest {
    private String activityId = null;   //活动Id
    private String cinemaId = null;     //影院Id
    private String filmId = null;       //影片Id

    //查询影片层的促销活动列表
    //methodCode = "1127"
    public ActivityFilmRequest(String activityId, String cinemaId, String filmId) {
        methodCode = "1127";

        this.activityId = activityId;
        this.cinemaId = cinemaId;
        this.filmId = filmId;

        // Each parameter is read from a field assigned just above, so null arguments go to
        // addParam as null.
        addParam("activityId", this.activityId);
        addParam("cinemaId", this.cinemaId);
        addParam("filmId", this.filmId);
    }
}
