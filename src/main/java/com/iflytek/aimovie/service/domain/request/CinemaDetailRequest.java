/*
 * Builds the 1115 request for one cinema's details, with cinemaId as its only parameter.
 */
package com.iflytek.aimovie.service.domain.request;

/**
 * 1115 查询影院详细信息
 */
public final class CinemaDetailRequest extends ServiceRequest {
    private String cinemaId = null; // 影院Id

    // 查询指定影院的详细信息
    // methodCode = "1115"
    public CinemaDetailRequest(String cinemaId) {
        methodCode = "1115";

        this.cinemaId = cinemaId;
        addParam("cinemaId", this.cinemaId);
    }
}
