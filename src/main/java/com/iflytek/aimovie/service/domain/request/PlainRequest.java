/*
 * Builds a method 9007 request with no parameters, so its XML is a bare methodParameter element.
 */
package com.iflytek.aimovie.service.domain.request;

public final class PlainRequest extends ServiceRequest {

	public PlainRequest() {
		methodCode = "9007";
	}
}
