/*
 * Builds the 9401 query for a user's reported information, sending the mobile number, whether to
 * include records, and how many.
 */
package com.iflytek.aimovie.service.domain.request;

/**
 * 9401 用户上报信息查询接口
 */
public final class RecordQueryRequest extends ServiceRequest {
    private String mobile;
    private boolean includeRecord;
    private int recordTop;

    //用户上报信息查询接口
    //methodCode = "9401"
    public RecordQueryRequest(String mobile, boolean includeRecord, int recordTop) {
        methodCode = "9401";

        this.mobile = mobile;
        this.includeRecord = includeRecord;
        this.recordTop = recordTop;

        addParam("mobile", this.mobile);
        // The boolean is sent as "true" or "false", and recordTop as decimal text; for example, 10
        // becomes "10".
        addParam("includeRecord", String.valueOf(this.includeRecord));
        addParam("recordTop", String.valueOf(this.recordTop));
    }
}
