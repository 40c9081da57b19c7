/*
 * Reports an activity id with the current broadcast channel id through MovieApi in the background
 * and logs the response; errors are dropped.
 */
package com.iflytek.aimovie.core;

import com.iflytek.aimovie.service.remote.MovieApi;
import com.iflytek.aimovie.service.domain.parser.ActivityChannelResponse;
import com.iflytek.aimovie.util.Logger;
import com.iflytek.aimovie.util.TaskCallback;

final class SendActivityIdTask implements TaskCallback
{
	private final String activityId;
    ActivityChannelResponse result;
    final BroadcastManager outer;

    SendActivityIdTask(BroadcastManager broadcastManager, String id) 
    {
    	outer = broadcastManager;
    	activityId = id;
    	result = null;
    }

    public final void onError(Exception exception) 
    {
    }

    public final void doWork() 
    {
    	// broadcastInfo must already be set by loadBroadcast or setBroadcastInfo.
    	result = MovieApi.reportActivityChannel(activityId, outer.broadcastInfo.channelId);
    }

    public final void onSuccess() 
    {
    	Logger.logInfo("sendActivityIId", result.toString());
    }
}
