package com.iflytek.aimovie.service.domain.request;

public final class MobileQueryRequest2 extends ServiceRequest {
	private String mobile;

	public MobileQueryRequest2(String mobile) {
		// Differs from MobileRequest only in method code. A null mobile is sent empty.
		methodCode = "9403";
		this.mobile = mobile;
		addParam("mobile", this.mobile);
	}
}
