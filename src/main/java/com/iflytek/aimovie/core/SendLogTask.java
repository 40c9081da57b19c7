/*
 * Submits one ClientLogInfo through MovieApi on a worker and logs the reply. When
 * LogManager.exitAfterSend is set, both onSuccess and onError end the process with status 0, so an
 * exit request takes effect whether or not the send succeeds.
 */
package com.iflytek.aimovie.core;

import com.iflytek.aimovie.service.remote.MovieApi;
import com.iflytek.aimovie.service.domain.info.ClientLogInfo;
import com.iflytek.aimovie.service.domain.parser.ClientRecordResponse;
import com.iflytek.aimovie.util.Logger;
import com.iflytek.aimovie.util.TaskCallback;

final class SendLogTask implements TaskCallback
{
	private final ClientLogInfo logInfo;
    ClientRecordResponse result;
    final LogManager outer;

    SendLogTask(LogManager logManager, ClientLogInfo logInfo) 
    {
    	outer = logManager;
    	this.logInfo = logInfo;
    	
    	result = null;
    }

    public final void onError(Exception exception) 
    {
    	if (outer.exitAfterSend)
    		System.exit(0);
    }

    public final void doWork() 
    {
    	result = MovieApi.submitClientLog(logInfo);
    }

    public final void onSuccess() 
    {
    	Logger.logInfo("clientlog", result.toString());
    	if (outer.exitAfterSend)
    		System.exit(0);
    }
}
