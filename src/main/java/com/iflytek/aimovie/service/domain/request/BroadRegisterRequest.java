/*
 * Builds a method 1902 request that registers a broadcast channel for a mobile number, copying the
 * four string arguments into same-named parameters.
 */
package com.iflytek.aimovie.service.domain.request;

/**
 * 接口 1902
 * 
 */
public final class BroadRegisterRequest extends ServiceRequest {

	/** 广播渠道ID */
	private String broadChannelId = "";
	/** 手机号 */
	private String mobileNumber = "";
	/** 广播标签 */
	private String broadTag = "";
	/** 发送应用APPID */
	private String broadAppid = "";

	public BroadRegisterRequest(String broadChannelId, String mobileNumber,
			String broadTag, String broadAppid) {
		methodCode = "1902";
		this.broadChannelId = broadChannelId;
		this.mobileNumber = mobileNumber;
		this.broadTag = broadTag;
		this.broadAppid = broadAppid;
		// Attribute names match the field names, and toXml writes any null argument as an empty
		// attribute.
		addParam("broadChannelId", this.broadChannelId);
		addParam("mobileNumber", this.mobileNumber);
		addParam("broadTag", this.broadTag);
		addParam("broadAppid", this.broadAppid);
	}
}
