/*
 * Builds the 9301 request for prize information, sending the mobile number and the prize category
 * id.
 */
package com.iflytek.aimovie.service.domain.request;

/**
 * 9301 查询奖品相关信息接口
 *
 */
public final class RewardCategoryRequest extends ServiceRequest{
	
	private String mobile = "";                  //支付电话
	private String rewardCategoryIID = "";       //奖品Id
	
	/**
	 * 查询奖品相关信息接口
	 * methodCode = "9301";
	 * @param mobile               支付电话
	 * @param rewardCategoryIID    奖品Id
	 */
	public RewardCategoryRequest(String mobile, String rewardCategoryIID) {
		methodCode = "9301";
		
		this.mobile = mobile;	
		this.rewardCategoryIID = rewardCategoryIID;
				
		// These parameter names start with capitals ("Mobile", "RewardCategoryIID"), unlike most
		// other requests here.
		addParam("Mobile", this.mobile);
		addParam("RewardCategoryIID", this.rewardCategoryIID);		
	}

}
