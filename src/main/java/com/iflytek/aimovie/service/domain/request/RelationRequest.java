/*
 * Builds the 9008 request that links a WeChat or Weibo account to a mobile number, sending five
 * values that describe the relation.
 */
package com.iflytek.aimovie.service.domain.request;

/**
 * 9008 关联微信微博接口
 */
public final class RelationRequest extends ServiceRequest {
    private String mobileNumber = null; //手机号
    private String openChannel = ""; //开放渠道
    private String relationType = ""; //关联类型
    private String relationIID = ""; //关联编号
    private String relationContent = ""; //关联内容

    //关联微信微博接口
    //methodCode = "9008"
    public RelationRequest(String mobileNumber, String openChannel, String relationType, String relationIID, String relationContent) {
        this.mobileNumber = mobileNumber;
        this.openChannel = openChannel;
        this.relationType = relationType;
        this.relationIID = relationIID;
        this.relationContent = relationContent;

        // The method code is set after the fields, but before any addParam call. mobileNumber
        // defaults to null, while the other fields default to "", and every field is overwritten
        // by the constructor arguments anyway.
        methodCode = "9008";
        addParam("mobileNumber", this.mobileNumber);
        addParam("openChannel", this.openChannel);
        addParam("relationType", this.relationType);
        addParam("relationIID", this.relationIID);
        addParam("relationContent", this.relationContent);
    }
}
