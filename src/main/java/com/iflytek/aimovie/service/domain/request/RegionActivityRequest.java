/*
 * Builds a method 1122 request for a region's activities and caches the result in the temp cache,
 * under a separate key for each region.
 */
package com.iflytek.aimovie.service.domain.request;

import android.content.Context;

public final class RegionActivityRequest extends ServiceRequest{
    private String regionId = null;
    
    public RegionActivityRequest(Context context , String regionId)
    {
        methodCode = "1122";
        
        this.regionId = regionId;
        addParam("regionId", this.regionId);
        
        // The key is "1122_" plus the region id, so region "5" gives "1122_5".
        setCacheTemp(context, "1122_" + regionId);
    }
}
