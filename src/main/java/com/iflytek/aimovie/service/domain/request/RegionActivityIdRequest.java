/*
 * Builds a method 1125 request for one activity within one region.
 */
package com.iflytek.aimovie.service.domain.request;

public final class RegionActivityIdRequest extends ServiceRequest{
    /*城市id*/
    private String regionId = null;
    /*活动id*/
    private String activityId = null;
    
    public RegionActivityIdRequest(String regionId , String activityId)
    {
        methodCode = "1125";
        
        this.regionId = regionId;
        this.activityId = activityId;
        // Unlike ActivityRequest, this request sends the activity id as activityId rather than
        // activityIID.
        addParam("regionId", this.regionId);
        addParam("activityId", this.activityId);
    }
}
