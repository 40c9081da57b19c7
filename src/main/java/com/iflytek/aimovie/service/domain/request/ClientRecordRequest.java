/*
 * Builds the 9004 client report by copying thirteen fields of a ClientLogInfo into request
 * parameters.
 */
package com.iflytek.aimovie.service.domain.request;

import com.iflytek.aimovie.service.domain.info.ClientLogInfo;

/**
 * 9004 用户上报接口
 */
public final class ClientRecordRequest extends ServiceRequest {

    ClientLogInfo clientLogInfo = null; //上传信息

    /**
     * clientLogInfo must be non-null, because its fields are read directly below.
     */
    public ClientRecordRequest(ClientLogInfo clientLogInfo) {
        methodCode = "9004";

        this.clientLogInfo = clientLogInfo;

        // Several parameter names differ from the source fields: packageName goes out as clientId,
        // phoneNumber as line1Num, eventName as action and message as recordContent.
        addParam("clientId", this.clientLogInfo.packageName);
        addParam("clientVersion", this.clientLogInfo.clientVersion);
        addParam("deviceId", this.clientLogInfo.deviceId);
        addParam("line1Num", this.clientLogInfo.phoneNumber);
        addParam("line2Num", this.clientLogInfo.line2Num);
        addParam("level", this.clientLogInfo.level);
        addParam("action", this.clientLogInfo.eventName);
        addParam("recordContent", this.clientLogInfo.message);
        addParam("recordType", this.clientLogInfo.recordType);
        addParam("recordName", this.clientLogInfo.recordName);
        addParam("recordId", this.clientLogInfo.recordId);
        addParam("remark", this.clientLogInfo.remark);
        addParam("sessionID", this.clientLogInfo.sessionId);
    }
}
