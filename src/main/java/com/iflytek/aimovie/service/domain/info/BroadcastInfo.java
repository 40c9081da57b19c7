/*
 * Plain public-field holder; every value is a string and starts null.
 */
package com.iflytek.aimovie.service.domain.info;

/** The push registration the app reports (1901). */
public final class BroadcastInfo {
	public String appId;
	public String userId;
	public String channelId;
	public String requestId;
	public String phoneNum;
}
