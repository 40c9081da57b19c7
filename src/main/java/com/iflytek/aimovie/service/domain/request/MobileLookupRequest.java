/*
 * Builds the service request for method code 9403, carrying a single "mobile" parameter.
 */
package com.iflytek.aimovie.service.domain.request;

public final class MobileLookupRequest extends ServiceRequest {
	private String mobile;

	public MobileLookupRequest(String mobile) {
		// Differs from MobileRequest only in method code. A null mobile is sent empty.
		methodCode = "9403";
		this.mobile = mobile;
		addParam("mobile", this.mobile);
	}
}
