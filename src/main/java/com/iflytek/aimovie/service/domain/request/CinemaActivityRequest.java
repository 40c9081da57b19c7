/*
 * Builds the 1126 request for cinema-level promotions; the constructor takes cinemaId first, and
 * cinemaId is also added first.
 */
package com.iflytek.aimovie.service.domain.request;

/**
 * 1126 查询影院层的促销活动列表
 */
public final class CinemaActivityRequest extends ServiceRequest {
    private String activityId = null;   //活动Id
    private String cinemaId = null;     //影院Id

    //查询影院层的促销活动列表
    //methodCode = "1126"
    public CinemaActivityRequest(String cinemaId, String activityId) {
        methodCode = "1126";

        this.cinemaId = cinemaId;
        this.activityId = activityId;

        // The parameters are added after the fields are set, so the constructor arguments are what
        // get sent.
        addParam("cinemaId", this.cinemaId);
        addParam("activityId", this.activityId);
    }
}
