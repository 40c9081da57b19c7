package com.iflytek.aimovie.core;

public final class SessionState 
{
	private static SessionState instance  = new SessionState();
	public int code = 0;
	public String userId = "";
	public String token = "";
	
	private SessionState()
	{
	}
	
	public static SessionState getInstance()
	{
		return instance;
	}
}
