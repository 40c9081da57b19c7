/*
 * Builds a method 9001 request that records whether a user approves a comment, identified by
 * comment id, user id and mobile number.
 */
package com.iflytek.aimovie.service.domain.request;

/**
 * 评论点赞请求
 * 
 */
public final class CommentApproveRequest extends ServiceRequest {

	private String commentId = "";
	private String approve = "";
	private String userId = "";
	private String mobileNumber = "";

	public CommentApproveRequest(String commentId, Boolean isApproved,
			String userId, String mobileNumber) {
		methodCode = "9001";
		this.commentId = commentId;
		// The Boolean becomes "true" or "false"; a null argument becomes the text "null".
		this.approve = isApproved + "";
		this.userId = userId;
		this.mobileNumber = mobileNumber;

		addParam("commentIID", this.commentId);
		addParam("approve", this.approve);
		addParam("userIID", this.userId);
		addParam("mobileNumber", this.mobileNumber);

	}
}
