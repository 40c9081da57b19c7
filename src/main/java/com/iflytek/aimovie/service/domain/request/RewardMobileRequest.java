/*
 * Builds the 9304 request for a user's reward-coin information, sending the number under the name
 * "Mobile".
 */
package com.iflytek.aimovie.service.domain.request;

/**
 * 9304 查询用户获取的欢乐币信息接口
 *
 */
public final class RewardMobileRequest extends ServiceRequest{
	
	private String mobile = "";   //手机号
	
	/**
	 * 查询用户获取的欢乐币信息接口
	 * methodCode = "9304";
	 * @param mobile  手机号
	 */
	public RewardMobileRequest(String mobile) {
		methodCode = "9304";
		
		this.mobile = mobile;	
		
		addParam("Mobile", this.mobile);
	}

}
