/*
 * Writes info logs only when AppConfig.ENABLE_LOG was true at class load; otherwise it returns 0.
 */
package com.iflytek.aimovie.util;

import android.util.Log;

import com.iflytek.aimovie.core.AppConfig;

public final class Logger  {

	protected static boolean enabled = AppConfig.ENABLE_LOG;
	
	public static int logInfo(String tag, String msg) {
		if(enabled) {
			return Log.i(tag,msg);
		} 
		
		return 0;
	}
	
}
