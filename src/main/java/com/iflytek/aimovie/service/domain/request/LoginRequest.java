package com.iflytek.aimovie.service.domain.request;

/**
 * 8402　用户登录接口
 *
 */
public final class LoginRequest extends ServiceRequest{
	
	private String mobile = "";            //手机号
	private String userPassword = "";      //密码
	/**
	 * 用户登录接口
	 * methodCode = "8402";
	 * @param mobile         手机号
	 * @param userPassword   密码
	 */
	public LoginRequest(String mobile, String userPassword) {
		this.mobile = mobile;
		this.userPassword = userPassword;
		methodCode = "8402";
		
		// Mobile number and password go out as passed under these keys. This class does no
		// encoding.
		addParam("mobile",        this.mobile);
		addParam("userPassword",  this.userPassword);
	}

}
