/*
 * Builds a method 9302 request that checks a prize code for a mobile number within a reward
 * category.
 */
package com.iflytek.aimovie.service.domain.request;

/**
 * 验证抽奖码的请求
 * 
 * 
 */
public final class RewardValidateRequest extends ServiceRequest {

	private String mobile = "";
	private String validCode = "";
	private String rewardCategoryId = "";

	public RewardValidateRequest(String mobile, String validCode,
			String rewardCategoryId) {
		methodCode = "9302";
		this.mobile = mobile;
		this.validCode = validCode;
		this.rewardCategoryId = rewardCategoryId;
		// These attribute names are capitalised, unlike those of the other requests here, so keep
		// their case when editing.
		addParam("Mobile", this.mobile);
		addParam("ValidCode", this.validCode);
		addParam("RewardCategoryIID", this.rewardCategoryId);
	}
}
