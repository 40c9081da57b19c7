/*
 * Builds a method 1901 request from a BroadcastInfo, copying its app, user, channel and request
 * ids and its phone number into parameters.
 */
package com.iflytek.aimovie.service.domain.request;

import com.iflytek.aimovie.service.domain.info.BroadcastInfo;

public final class BroadcastInfoRequest extends ServiceRequest {
	BroadcastInfo broadcastInfo = null;

	/**
	 * info must not be null, because its fields are read directly.
	 */
	public BroadcastInfoRequest(BroadcastInfo info) {
		methodCode = "1901";
		broadcastInfo = info;
		addParam("broadAppid", broadcastInfo.appId);// 用户的appid
		addParam("broadUserId", broadcastInfo.userId);// 用户id
		addParam("broadChannelId", broadcastInfo.channelId);// 渠道id
		addParam("broadRequestId", broadcastInfo.requestId);// 广播id

		addParam("mobileNumber", broadcastInfo.phoneNum);

		// deviceType is always Android, and broadTag is always sent empty.
		addParam("deviceType", "Android");
		addParam("broadTag", "");
	}
}
