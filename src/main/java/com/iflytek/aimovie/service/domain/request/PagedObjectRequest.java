package com.iflytek.aimovie.service.domain.request;

/**
 * 9003 用户参与活动分页查询接口
 */
public final class PagedObjectRequest extends ServiceRequest {
	public String objectIID = "";   //账号id
	public int pageIndex = 1;       //页面id
	public int pageSize = 5;        //页面大小

	/**
	 *  用户参与活动分页查询接口 
	 *  methodCode = "9003";
	 *  
	 * @param objectIID  账号id
	 * @param pageIndex  页面id
	 * @param pageSize   页面大小
	 */
	public PagedObjectRequest(String objectIID, int pageIndex, int pageSize) {
		// The ints are sent as decimal strings: pageIndex 2 and pageSize 5 become "2" and "5". The
		// field defaults are always overwritten here.
		methodCode = "9003";
		
		this.objectIID = objectIID;	
		this.pageIndex = pageIndex;
		this.pageSize = pageSize;
		
		addParam("objectIID", this.objectIID);
		addParam("pageSize", String.valueOf(this.pageSize));
		addParam("pageIndex", String.valueOf(this.pageIndex));
	}

}
