/*
 * Builds the 1803 request for film details within a cinema, sending cinemaId and then filmId.
 */
package com.iflytek.aimovie.service.domain.request;

/**
 * 1803 查询指定影片的详细信息
 */
public final class CinemaFilmDetailRequest extends ServiceRequest {
    private String cinemaId = null;     //影院Id
    private String filmId = null;       //影片Id
    /**
     * The fields are set before addParam reads them, so the arguments are what get sent.
     */
    public CinemaFilmDetailRequest(String cinemaId, String filmId) {
        methodCode = "1803";

        this.cinemaId = cinemaId;
        this.filmId = filmId;

        addParam("cinemaId", this.cinemaId);
        addParam("filmId", this.filmId);
    }
}
