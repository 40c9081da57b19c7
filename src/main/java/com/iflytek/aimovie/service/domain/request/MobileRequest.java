package com.iflytek.aimovie.service.domain.request;

public final class MobileRequest extends ServiceRequest{
	private String mobile;

	public MobileRequest(String mobile)
	{
		// Same single mobile attribute as MobileLookupRequest; only the method code differs.
		this.methodCode="9404";
		this.mobile = mobile;
		addParam("mobile", this.mobile);
	}
}
