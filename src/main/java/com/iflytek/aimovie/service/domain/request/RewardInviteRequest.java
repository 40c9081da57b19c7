/*
 * Builds the 9303 request for invite-registration reward data, sending one id under the
 * capitalized name "RewardInviteIID".
 */
package com.iflytek.aimovie.service.domain.request;

/**
 * 9303 查询邀请注册奖励数据接口
 *
 */
public final class RewardInviteRequest extends ServiceRequest{
	
	private String rewardInviteIID = "";   //Id
	
	/**
	 * 查询邀请注册奖励数据接口
	 * methodCode = "9303";
	 * @param rewardInviteIID  Id
	 */
	public RewardInviteRequest(String rewardInviteIID) {
		methodCode = "9303";
		
		this.rewardInviteIID = rewardInviteIID;	
		
		addParam("RewardInviteIID", this.rewardInviteIID);
	}

}
