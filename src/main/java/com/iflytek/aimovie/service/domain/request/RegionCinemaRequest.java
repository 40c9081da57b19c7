/*
 * Builds the 1112 request for a region, sending regionId and giving it a temporary cache entry.
 */
package com.iflytek.aimovie.service.domain.request;

import android.content.Context;

/**
 * 1112 查询城市下的影片详情信息
 */
public final class RegionCinemaRequest extends ServiceRequest {
    private String regionId = null; //区域Id

    //查询城市下的影片详情信息
    //methodCode = "1112"
    public RegionCinemaRequest(Context context, String regionId) {
        methodCode = "1112";

        this.regionId = regionId;

        addParam("regionId", this.regionId);

        // The cache key is the method code, an underscore and the region id; for example,
        // "1112_5".
        setCacheTemp(context, methodCode + "_" + regionId);
    }
}
