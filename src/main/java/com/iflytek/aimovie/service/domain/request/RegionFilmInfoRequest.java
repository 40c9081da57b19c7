/*
 * Builds the 1111 request for all films in a region, with a temporary cache entry.
 */
package com.iflytek.aimovie.service.domain.request;

import android.content.Context;

/**
 * 1111 查询城市下所有的影片
 */
public final class RegionFilmInfoRequest extends ServiceRequest {
    private String regionId = null; //区域Id

    //查询指定Site城市下的所有影片
    //methodCode = "1111"
    public RegionFilmInfoRequest(Context context, String regionId) {
        methodCode = "1111";

        this.regionId = regionId;

        addParam("regionId", this.regionId);

        // For example, regionId "5" gives the cache key "1111_5", so each region is cached on its
        // own.
        setCacheTemp(context, methodCode + "_" + regionId);
    }
}
