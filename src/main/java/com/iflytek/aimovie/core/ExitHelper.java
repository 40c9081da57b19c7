/*
 * Ends the client by flagging LogManager to exit once a final quit event has been sent.
 */
package com.iflytek.aimovie.core;

public final class ExitHelper 
{	
	public static void exit()
	{
		// The process ends once the log is sent (SendLogTask).
		LogManager.getInstance().exitAfterSend = true;
		LogManager.getInstance().logEvent("退出客户端", "");
	}
}
