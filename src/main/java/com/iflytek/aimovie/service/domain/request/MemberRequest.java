/*
 * Builds a method 9006 request carrying a single memberUniqueNumber parameter.
 */
package com.iflytek.aimovie.service.domain.request;

public final class MemberRequest extends ServiceRequest {

	private String memberUniqueNumber = "";

	public MemberRequest(String memberUniqueNumber) {
		methodCode = "9006";
		this.memberUniqueNumber = memberUniqueNumber;
		addParam("memberUniqueNumber", this.memberUniqueNumber);
	}
}
