/*
 * Builds the 1129 request for region-level promotions, sending regionId, with a temporary cache
 * entry.
 */
package com.iflytek.aimovie.service.domain.request;

import android.content.Context;

/**
 * 1129 查询区域层的促销活动信息
 */
public final class RegionShowRequest extends ServiceRequest {
    private String regionId = null; //区域Id

    //查询区域层的促销活动信息
    //methodCode = "1129"
    public RegionShowRequest(Context context, String regionId) {
        methodCode = "1129";

        this.regionId = regionId;

        addParam("regionId", this.regionId);

        // The cache key has the form "1129_" plus regionId; for example, "1129_5".
        setCacheTemp(context, methodCode + "_" + regionId);
    }
}
