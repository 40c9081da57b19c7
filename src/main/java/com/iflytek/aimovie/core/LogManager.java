/*
 * Sends client event logs. init records the channel and the phone identity from TelephonyManager
 * once. Each logEvent then builds a ClientLogInfo from those fields plus the current area and
 * queues a SendLogTask to submit it. exitAfterSend is read by SendLogTask to end the process after
 * a send.
 */
package com.iflytek.aimovie.core;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.iflytek.aimovie.service.domain.info.ClientLogInfo;
import com.iflytek.aimovie.util.BackgroundTask;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class LogManager 
{
	private static LogManager instance = new LogManager();
	private String packageName = "com.iflytek.aimovie";
	private String channelId = "";
	private String deviceId = "";
	private String phoneNumber = "";
	private String sessionId = "";
	private String requestId = "";
	boolean exitAfterSend = false;
	
	private LogManager()
	{
	}
	
	public static LogManager getInstance()
	{
		return instance;
	}
	
	public void init(Context context, String channel)
	{
		channelId = channel;
	    TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
	    phoneNumber = tm.getLine1Number();
	    deviceId = tm.getDeviceId();
	    // The current time as digits from year to second plus the millisecond field, followed by
	    // the device id; it is fixed until init runs again.
	    requestId = new SimpleDateFormat("yyyyMMddHHmmssS", Locale.CHINA).format(new Date())+tm.getDeviceId();
	}
	
	public void logEvent(String eventName, String formatMsg, Object ... args)
	{
		ClientLogInfo log = new ClientLogInfo(packageName, channelId, deviceId, phoneNumber, sessionId, requestId);
		// Falls back to the login number when the telephony line number was null or empty.
		if ((log.phoneNumber == null) || (log.phoneNumber.equals("")))
			log.phoneNumber = UserPrefs.getInstance().loginNum;
	
		log.logType = "系统";
		
		String areaName = UserPrefs.getInstance().areaName;
		// formatMsg is a String.format pattern; if the arguments do not match, this throws before
		// anything is queued.
		String msg = String.format(formatMsg, args);
		// areaName must be non-null; an empty name is logged with the fixed not-signed-in label.
		String areaDisplay = areaName.equals("") ? "未登录" : areaName;

		log.eventName = eventName;
		log.message = msg;
		log.extra1 = "";
		log.extra2 = "";
		log.extra3 = "";
		log.areaName = areaDisplay;
		log.clientVersion = channelId;
		log.level = log.logType;
		log.recordId = log.requestId;
		log.remark = log.areaName;
	
		BackgroundTask.execute(new SendLogTask(this, log));
	}
	
	
}
