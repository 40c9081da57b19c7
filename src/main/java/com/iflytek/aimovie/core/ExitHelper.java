package com.iflytek.aimovie.core;

public final class ExitHelper 
{	
	public static void exit()
	{
		LogManager.getInstance().logEvent("退出客户端", "");
		
		try 
		{
			Thread.sleep(200);
		} catch (InterruptedException e) 
		{
			e.printStackTrace();
		}
		
		System.exit(0);
	}
}
