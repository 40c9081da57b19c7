/*
 * Builds the 8201 request for content of a given region, business type and info type, and gives it
 * a temporary cache entry.
 */
package com.iflytek.aimovie.service.domain.request;

import android.content.Context;

/**
 * 8201 根据类型查询信息内容接口
 */
public final class InfoTypeRequest extends ServiceRequest {
    private String regionId = null; //区域ID
    private String bizType = null; //业务类型
    private String infoType = null; //信息类型

    public InfoTypeRequest(Context context, String regionId, String bizType, String infoType) {
        methodCode = "8201";

        this.regionId = regionId;
        this.bizType = bizType;
        this.infoType = infoType;

        addParam("regionId", this.regionId);
        addParam("bizType", this.bizType);
        addParam("infoType", this.infoType);

        // The three ids are joined with no separator after the "8201_" prefix; for example,
        // regionId "10", bizType "2" and infoType "3" give "8201_1023".
        setCacheTemp(context, methodCode + "_" + regionId + bizType + infoType);
    }
    

}
