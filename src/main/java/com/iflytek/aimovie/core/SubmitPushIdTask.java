/*
 * Sends a caller-supplied BroadcastInfo through MovieApi.submitBroadcastInfo on a worker and logs
 * the reply. Unlike LoadPushIdTask, it does not read BroadcastManager.broadcastInfo, and errors
 * are dropped.
 */
package com.iflytek.aimovie.core;

import com.iflytek.aimovie.service.remote.MovieApi;
import com.iflytek.aimovie.service.domain.info.BroadcastInfo;
import com.iflytek.aimovie.service.domain.parser.BroadcastResponse;
import com.iflytek.aimovie.util.Logger;
import com.iflytek.aimovie.util.TaskCallback;

final class SubmitPushIdTask implements TaskCallback
{
	private final BroadcastInfo info;
    BroadcastResponse result;
    final BroadcastManager outer;

    SubmitPushIdTask(BroadcastManager broadcastManager, BroadcastInfo info) 
    {
    	outer = broadcastManager;
    	this.info = info;
    	
    	result = null;
    }

    public final void onError(Exception exception) 
    {
    }

    public final void doWork() 
    {
    	
        result = MovieApi.submitBroadcastInfo(info);
    }

    public final void onSuccess() 
    {
    	Logger.logInfo("sendPushId", result.toString());
    }
    
    
}
