/*
 * Builds the 1801 city-list request for a region, with a temporary cache entry.
 */
package com.iflytek.aimovie.service.domain.request;

import android.content.Context;

/**
 * 1801 查询城市列表信息接口
 */
public final class RegionCityRequest extends ServiceRequest {
    private String regionId = null; //区域Id

    public RegionCityRequest(Context context, String regionId) {
        methodCode = "1801";

        this.regionId = regionId;

        addParam("regionId", this.regionId);

        // The key takes the form "1801_" plus regionId; a null regionId gives "1801_null".
        setCacheTemp(context, methodCode + "_" + regionId);
    }
}
