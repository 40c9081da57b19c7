/*
 * Holds the signed-in user's area, login number and related values in one singleton and mirrors
 * them into the "aimovie" preferences, encrypting each non-empty value with DesCipher. load must
 * run first, since it sets the Context that save uses; it also stamps lastDate with today's date
 * and writes everything back. Each setter updates its fields and saves at once.
 */
package com.iflytek.aimovie.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.iflytek.aimovie.util.DesCipher;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class UserPrefs 
{
	private static UserPrefs instance = new UserPrefs();
	
	public String areaId = "";
	public String areaName = "";
	public String loginNum = "";
	public String lastDate = "";
	public String userIid = "";
	public String notifyKnowledgeForMember = "";
	private Context context = null;
	
	private UserPrefs()
	{
	}
	
	public static UserPrefs getInstance()
	{
		return instance;
	}

	public static UserPrefs getUserPrefs()
	{
		return instance;
	}

	/**
	 * Empty values skip DesCipher; if decryption fails, the raw stored text is kept.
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
	 * If encryption fails, the plain value is written instead.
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
	
	private void save()
	{
		SharedPreferences prefs = context.getSharedPreferences("aimovie", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		writePref(editor, "AreaId", areaId);
		writePref(editor, "AreaName", areaName);
		writePref(editor, "LoginNum", loginNum);
		writePref(editor, "LastDate", lastDate);
		writePref(editor, "UserIID", userIid);
		writePref(editor, "NotifyKnowledgeForMember", notifyKnowledgeForMember);
		// commit writes synchronously on the calling thread.
		editor.commit();
	}
	
	public void load(Context ctx)
	{
		context = ctx;
		SharedPreferences prefs = context.getSharedPreferences("aimovie", Context.MODE_PRIVATE);
		areaId = readPref(prefs, "AreaId");
		areaName = readPref(prefs, "AreaName");
		loginNum = readPref(prefs, "LoginNum");
		lastDate = readPref(prefs, "LastDate");
		userIid = readPref(prefs, "UserIID");
		notifyKnowledgeForMember = readPref(prefs, "NotifyKnowledgeForMember");
		// Replaces the LastDate just read with today's date as yyyyMMdd, in the default time zone.
		lastDate = new SimpleDateFormat("yyyyMMdd").format(Calendar.getInstance().getTime());
		save();
	}
	
	public void setLoginNum(String num)
	{
		loginNum = num;
		save();
	}
	
	public void setArea(String id, String name)
	{
		areaId = id;
		areaName = name;
		save();
	}
	
	/**
	 * Clears the login number and user id, saving after each one, then resets the user state and
	 * telecom flag on GlobalApp; the area is kept.
	 */
	public void logout(Context appContext)
	{
		setLoginNum("");
		setUserIid("");
		GlobalApp.getInstance(appContext.getApplicationContext()).setUserState("");
		GlobalApp.getInstance(appContext.getApplicationContext()).setTelcom(false);
	}
	public void setUserIid(String code)
	{
		userIid = code;
		save();
	}
}
