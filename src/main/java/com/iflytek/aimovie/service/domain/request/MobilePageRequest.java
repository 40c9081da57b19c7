/*
 * Builds a method 1303 paged request for a mobile number. Page size and page index are passed
 * through unchanged as strings.
 */
package com.iflytek.aimovie.service.domain.request;

public final class MobilePageRequest extends ServiceRequest {
	private String mobileNumber = null; // 手机号
	private String pageSize = null;// 每页的数量
	private String pageIndex = null;// 页码

	public MobilePageRequest(String mobileNumber, String pageSize,
			String pageIndex) {
		this.mobileNumber = mobileNumber;
		this.pageSize = pageSize;
		this.pageIndex = pageIndex;
		// Setting the code after the fields does no harm, since addParam never reads methodCode.
		methodCode = "1303";
		addParam("mobileNumber", this.mobileNumber);
		addParam("pageSize", this.pageSize);
		addParam("pageIndex", this.pageIndex);
	}
}
