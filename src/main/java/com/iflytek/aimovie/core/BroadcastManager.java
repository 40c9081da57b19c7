/*
 * Keeps the device's push registration record and queues network tasks about it. loadBroadcast
 * restores the record from the "aimovie_broadcast" preferences, replaces phoneNum with the current
 * login number, writes the record back and then registers the push id in the background. The tasks
 * read broadcastInfo and write feedItem through their outer reference, so loadBroadcast or
 * setBroadcastInfo must run before any task that reads broadcastInfo.
 */
package com.iflytek.aimovie.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.iflytek.aimovie.service.domain.info.BroadcastInfo;
import com.iflytek.aimovie.service.domain.info.FeedItem;
import com.iflytek.aimovie.util.BackgroundTask;
import com.iflytek.aimovie.util.DesCipher;

public final class BroadcastManager
{
	private static BroadcastManager instance = new BroadcastManager();
	
	/**
	 * Written by LoadNoticeTask with the notice it opens; package-private so that task can set it.
	 */
	FeedItem					feedItem	= null;
	private Context 					appContext		= null;
	
	public BroadcastInfo broadcastInfo = null;
	
	private BroadcastManager()
	{
	}
	
	public static BroadcastManager getInstance()
	{
		return instance;
	}
	
	/**
	 * Empty strings are returned as they are, without going through DesCipher; if decryption
	 * throws, the stack trace is printed and the stored text is returned unchanged.
	 */
	private static String readPref(SharedPreferences prefs, String key)
	{
		String value = prefs.getString(key, "");
		if (!value.equals(""))
		{
			try 
			{
				value = DesCipher.decrypt(value);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return value;
	}
	
	/**
	 * Mirror of readPref: an empty value is stored empty, and if encryption throws, the plain
	 * value is stored.
	 */
	private static void writePref(SharedPreferences.Editor edt, String key, String value)
	{
		String encoded = value;
		if (!value.equals(""))
		{
			try 
			{
				encoded = DesCipher.encrypt(value);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		edt.putString(key, encoded);
	}
	
	public static String getAreaId()
	{
		final UserPrefs prefs = UserPrefs.getInstance();
		return prefs.areaId;
	}
	
	public void setBroadcastInfo(Context context, BroadcastInfo info)
	{
		broadcastInfo = info;
		appContext = context;
		
		saveBroadcast(broadcastInfo);
	}
	
	/**
	 * appContext must already be set, which both callers do first; commit writes synchronously.
	 */
	private void saveBroadcast(BroadcastInfo info)
	{
		SharedPreferences prefs = appContext.getSharedPreferences("aimovie_broadcast",  Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		writePref(editor, "AppId", info.appId);
		writePref(editor, "ChannelId", info.channelId);
		writePref(editor, "RequestId", info.requestId);
		writePref(editor, "UserId", info.userId);
		writePref(editor, "PhoneNum", info.phoneNum);
		editor.commit();
	}
	
	public void loadBroadcast(Context context, String pushId)
	{
		SharedPreferences prefs = context.getSharedPreferences("aimovie_broadcast",  Context.MODE_PRIVATE);
		if (broadcastInfo == null)
			broadcastInfo = new BroadcastInfo();
		appContext = context.getApplicationContext();
		broadcastInfo.appId = readPref(prefs, "AppId");
		broadcastInfo.userId = 		readPref(prefs, "UserId");
		broadcastInfo.channelId = 	readPref(prefs, "ChannelId");
		broadcastInfo.requestId = 	readPref(prefs, "RequestId");
		broadcastInfo.phoneNum = 	readPref(prefs, "PhoneNum");
		// Overwrites the phone number just read, so every load stores the current login number as
		// PhoneNum.
		broadcastInfo.phoneNum = UserPrefs.getInstance().loginNum;
		
		saveBroadcast(broadcastInfo);
		BackgroundTask.execute(new LoadPushIdTask(this, pushId));
	}
	
	public void submitBroadcast(BroadcastInfo info) 
	{
		BackgroundTask.execute(new SubmitPushIdTask(this, info));
	}
	
	public void sendActivityId(String id)
	{
		BackgroundTask.execute(new SendActivityIdTask(this, id));
	}
	
	public void loadActivity(final Context context, final String activityId)
	{
		BackgroundTask.execute(new LoadActivityTask(this, context, activityId));
	}
	public void loadNotice(final Context context, final String noticeId)
	{
		BackgroundTask.execute(new LoadNoticeTask(this, context, noticeId));
	}
}
