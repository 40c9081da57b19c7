package com.iflytek.aimovie.service.domain.request;

/**
 * 8601 用户反馈
 *
 */
public final class FeedbackRequest extends ServiceRequest{
	
	private String mobileNumber = "";      //手机号
	private String  name = "";             //姓名
	private String  content = "";          //内容
	private String  feedbackType = "";     //反馈类型
	private String  feedbackEmail = "";    //反馈
	private String  feedbackQQ = "";       //反馈
	
	/**
	 * 用户反馈
	 * methodCode = "8601";
	 * @param mobileNumber     手机号
	 * @param name             姓名
	 * @param content          内容
	 * @param feedbackType     反馈类型
	 * @param feedbackEmail    反馈
	 * @param feedbackQQ       反馈
	 */
	public FeedbackRequest(String mobileNumber, String name, String content, 
			String feedbackType, String feedbackEmail, String feedbackQQ) {
		// All six values go out as passed. The email and QQ fields are always added, even when
		// empty or null.
		methodCode = "8601";
		
		this.mobileNumber = mobileNumber;	
		this.name = name;
		this.content = content;
		this.feedbackType = feedbackType;
		this.feedbackEmail = feedbackEmail;
		this.feedbackQQ = feedbackQQ;
		
		// Keys are capitalized, as "MobileNumber", unlike the lower-case "mobileNumber" most other
		// calls use.
		addParam("MobileNumber", this.mobileNumber);
		addParam("Name",         this.name);
		addParam("Content",      this.content);
		addParam("FeedbackType", this.feedbackType);
		addParam("FeedbackEmail", this.feedbackEmail);
		addParam("FeedbackQQ",    this.feedbackQQ);
	}

}
