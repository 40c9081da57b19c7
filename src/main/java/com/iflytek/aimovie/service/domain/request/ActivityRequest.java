/*
 * Builds a method 1121 request carrying one activity id, sent under the attribute name
 * activityIID.
 */
package com.iflytek.aimovie.service.domain.request;

public final class ActivityRequest extends ServiceRequest{
    private String activityId = null;
    
    public ActivityRequest(String activityId)
    {
        methodCode = "1121";
        
        this.activityId = activityId;
        addParam("activityIID", this.activityId);
    }
}
