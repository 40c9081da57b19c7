package com.iflytek.aimovie.service.domain.request;

/**
 * 8501 分享
 *
 */
public final class ShareRequest extends ServiceRequest{
	
	public static String NULL_GUID = "00000000-0000-0000-0000-000000000000";
	private String entityId = "";       //实体Id
	private String shareType = "";      //分享类型
	
	public String mobileNumber = "";    //手机号	
	
	/**
	 * 分享
	 * methodCode = "8501";
	 * @param entityId      实体Id
	 * @param shareType     分享类型
	 * @param mobileNumber  手机号
	 */
	public ShareRequest(String entityId, String shareType, String mobileNumber) {
		methodCode = "8501";
		
		this.entityId = entityId;	
		this.shareType = shareType;
		this.mobileNumber = mobileNumber;
		
		// Keys go out exactly as spelled, "EnityID" included, so renaming one changes the request.
		addParam("EnityID",     this.entityId);
		addParam("ShareType",   this.shareType);
		addParam("MobileNumber",  this.mobileNumber);
	}

}
