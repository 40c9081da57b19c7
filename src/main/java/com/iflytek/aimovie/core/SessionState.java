/*
 * Process-wide holder for the app's version code, version name and package name; it only stores
 * values that other code assigns.
 */
package com.iflytek.aimovie.core;

public final class SessionState 
{
	private static SessionState instance  = new SessionState();
	public int versionCode = 0;
	public String versionName = "";
	public String packageName = "";
	
	private SessionState()
	{
	}
	
	public static SessionState getInstance()
	{
		return instance;
	}
}
