/*
 * Builds a method 9002 request from a CommentInfo, sending its object id and type, rating,
 * content, user id and origin as parameters.
 */
package com.iflytek.aimovie.service.domain.request;

import com.iflytek.aimovie.service.domain.info.CommentInfo;

/**
 * 评论请求
 * 
 * 
 */
public final class CommentRequest extends ServiceRequest {

	private CommentInfo commentInfo = null;

	public CommentRequest(CommentInfo info) {
		methodCode = "9002";
		commentInfo = info;

		addParam("objIID", commentInfo.objectIid);
		addParam("objType", commentInfo.objectType);
		// rating is turned into text by concatenation, so it is sent in Java's default string
		// form.
		addParam("rating", commentInfo.rating + "");
		addParam("content", commentInfo.content);
		addParam("userIID", commentInfo.userIid);
		addParam("fromWhere", commentInfo.fromWhere);

	}
}
