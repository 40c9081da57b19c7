/*
 * Builds a request under a method code chosen by the caller, sending a content string and its
 * signature as the content and sign parameters.
 */
package com.iflytek.aimovie.service.domain.request;

public final class SignedContentRequest extends ServiceRequest {

	private String content = "";// 签名字串
	private String sign = "";// 签名

	public SignedContentRequest(String methodCode, String content, String sign) {
		this.methodCode = methodCode;
		this.content = content;
		this.sign = sign;

		addParam("content", this.content);
		addParam("sign", this.sign);
	}
}
