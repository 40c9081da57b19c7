/*
 * Registers the push id in the background. doWork sends the channel id, phone number and app id
 * from BroadcastManager.broadcastInfo, together with pushId, through MovieApi.registerBroadcast,
 * and onSuccess only logs the response.
 */
package com.iflytek.aimovie.core;

import com.iflytek.aimovie.service.remote.MovieApi;
import com.iflytek.aimovie.service.domain.parser.BroadcastResponse;
import com.iflytek.aimovie.util.Logger;
import com.iflytek.aimovie.util.TaskCallback;

final class LoadPushIdTask implements TaskCallback
{
	private final String pushId;
    BroadcastResponse result;
    final BroadcastManager outer;

    LoadPushIdTask(BroadcastManager broadcastManager, String id) 
    {
    	outer = broadcastManager;
    	pushId = id;
    	result = null;
    }

    public final void onError(Exception exception) 
    {
    }

    public final void doWork() 
    {
    	// Reads broadcastInfo on the worker thread; loadBroadcast fills it before it queues this
    	// task.
    	String channelId = outer.broadcastInfo.channelId;
    	String phoneNum = outer.broadcastInfo.phoneNum;
    	
        result = MovieApi.registerBroadcast(channelId, phoneNum, pushId, outer.broadcastInfo.appId);
    }

    public final void onSuccess() 
    {
    	Logger.logInfo("sendPushId", result.toString());
    }
}
