/*
 * Builds the 1116 request for a film's details under a cinema, sending cinemaId and then filmId.
 */
package com.iflytek.aimovie.service.domain.request;

/**
 * 1116 查询影院下的影片详细信息
 */
public final class CinemaFilmRequest extends ServiceRequest {
    private String cinemaId = null;     //影院Id
    private String filmId = null;       //影片Id

    //查询影院下的影片详细信息
    //methodCode = "1116"
    public CinemaFilmRequest(String cinemaId, String filmId) {
        methodCode = "1116";

        this.cinemaId = cinemaId;
        this.filmId = filmId;

        // These parameters come from the fields assigned just above.
        addParam("cinemaId", this.cinemaId);
        addParam("filmId", this.filmId);
    }
}
