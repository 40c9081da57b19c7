/*
 * Log record whose identifying fields are set by the constructor, while the event fields are set
 * afterwards and start null.
 */
package com.iflytek.aimovie.service.domain.info;

/** One client log record (9004), filled by core/LogManager. */
public final class ClientLogInfo {
	public String packageName;
	public String channelId;
	public String deviceId;
	public String phoneNumber;
	public String sessionId;
	public String requestId;
	public String logType;
	public String eventName;
	public String message;
	public String extra1;
	public String extra2;
	public String extra3;
	public String areaName;
	public String clientVersion;
	public String line2Num;
	public String level;
	public String recordType;
	public String recordName;
	public String recordId;
	public String remark;

	/**
	 * Takes only identifying values. logType, eventName, message and the other fields stay null
	 * unless assigned later.
	 */
	public ClientLogInfo(String packageName, String channelId, String deviceId, String phoneNumber, String sessionId, String requestId) {
		this.packageName = packageName;
		this.channelId = channelId;
		this.deviceId = deviceId;
		this.phoneNumber = phoneNumber;
		this.sessionId = sessionId;
		this.requestId = requestId;
	}
}
