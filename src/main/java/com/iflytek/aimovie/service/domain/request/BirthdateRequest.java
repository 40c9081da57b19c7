package com.iflytek.aimovie.service.domain.request;

/**
 * 8403 生日完善接口
 *
 */
public final class BirthdateRequest extends ServiceRequest{
	
	private String account = "";       //帐号
	private String birthdate = "";     //生日
	
	/**
	 * 生日完善接口
	 * methodCode = "8403";
	 * @param account   帐号
	 * @param birthdate 生日
	 */
	public BirthdateRequest(String account, String birthdate) {
		this.account = account;
		this.birthdate = birthdate;
		methodCode = "8403";
		
		// Both values are sent as passed. The birthdate string is not parsed or checked here.
		addParam("account",   this.account);
		addParam("birthdate", this.birthdate);
	}

}
