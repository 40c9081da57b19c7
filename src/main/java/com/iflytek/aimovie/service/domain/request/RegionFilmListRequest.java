/*
 * Builds the 1802 request for film information within a region, sending regionId and then filmId,
 * with no caching.
 */
package com.iflytek.aimovie.service.domain.request;

/**
 * 1802 查询城市下影片信息接口
 */
public final class RegionFilmListRequest extends ServiceRequest {
    private String regionId = null; //区域Id
    private String filmId = null; //影片Id

    public RegionFilmListRequest(String regionId, String filmId) {
        methodCode = "1802";

        this.regionId = regionId;
        this.filmId = filmId;

        addParam("regionId", this.regionId);
        addParam("filmId", this.filmId);
    }
}
