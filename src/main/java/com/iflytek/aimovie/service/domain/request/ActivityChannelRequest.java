/*
 * Builds the 1903 request for a channel address, sending broadChannelId and then activityIID as
 * its parameters.
 */
package com.iflytek.aimovie.service.domain.request;

/**
 * 1903 获取渠道地址接口
 *
 */
public final class ActivityChannelRequest extends ServiceRequest{
	
	private String activityIID = "";       //活动Id
	private String broadChannelId = "";    //渠道Id
	
	/**
	 * 获取渠道地址接口
	 * methodCode = "1903";
	 * @param activityIID    活动Id
	 * @param broadChannelId 渠道Id
	 * 
	 */
	public ActivityChannelRequest(String activityIID, String broadChannelId) {
		methodCode = "1903";
		
		this.activityIID = activityIID;
		this.broadChannelId = broadChannelId;
		
		// The fields are assigned before addParam, so the parameters carry the constructor
		// arguments and not the "" defaults.
		addParam("broadChannelId", this.broadChannelId);
		addParam("activityIID", this.activityIID);
	}

}
