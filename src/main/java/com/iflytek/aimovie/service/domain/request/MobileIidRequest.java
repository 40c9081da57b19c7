/*
 * Builds a method 9103 request carrying a mobile number and an iid as two parameters.
 */
package com.iflytek.aimovie.service.domain.request;

public final class MobileIidRequest extends ServiceRequest {
	private String mobile = "";
	private String iid = "";

	public MobileIidRequest(String mobile, String iid) {
		methodCode = "9103";
		this.mobile = mobile;
		this.iid = iid;
		addParam("mobile", this.mobile);
		addParam("iid", this.iid);
	}
}
