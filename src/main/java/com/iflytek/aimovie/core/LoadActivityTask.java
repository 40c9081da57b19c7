/*
 * Loads the activity list for the current area in doWork. In onSuccess it picks the activity whose
 * id matches the requested one, or else the first in the list. It stores that activity as a
 * FeedItem on the BroadcastManager and opens it.
 */
package com.iflytek.aimovie.core;

import android.content.Context;

import com.iflytek.aimovie.service.remote.MovieApi;
import com.iflytek.aimovie.service.domain.info.ActivityInfo;
import com.iflytek.aimovie.service.domain.info.FeedItem;
import com.iflytek.aimovie.service.domain.parser.ActivityListResponse;
import com.iflytek.aimovie.util.TaskCallback;

import java.util.ArrayList;

final class LoadActivityTask implements TaskCallback
{
	private final Context context;
	private final String activityId;
    /**
     * Stays null until doWork assigns it, so onSuccess depends on doWork having run first.
     */
    ActivityListResponse result;
    final BroadcastManager outer;

    LoadActivityTask(BroadcastManager broadcastManager, Context context, String id) 
    {
    	outer = broadcastManager;
    	this.context = context;
    	activityId = id;
    	
    	result = null;
    }

    public final void onError(Exception exception) 
    {
    	exception.printStackTrace();
    }

    public final void doWork() 
    {
        result = MovieApi.loadFavoriteList(context, BroadcastManager.getAreaId());
    }

    public final void onSuccess() 
    {
    	// The list is used only when isParsed() is false and isSuccess() is true. Any other result
    	// is dropped without a message.
    	if (!result.isParsed() && result.isSuccess())
    	{
    		ArrayList<ActivityInfo> array = result.getActivities();
    		// An empty list returns early, leaving feedItem untouched and opening nothing.
    		if ( array.size()== 0 )
    			return;
    		
    		for (ActivityInfo activity : array)
    		{
    			// equals is called on activity.id, so each id in the list must be non-null.
    			if (activity.id.equals(activityId))
    			{
    				outer.feedItem = new FeedItem(activity);
    				break;
    			}
    		}

    		// The fallback runs only while feedItem is still null. For example, with ids [a, b]
    		// and a requested id of c, activity a is opened.
    		if (outer.feedItem == null)
    			outer.feedItem = new FeedItem(array.get(0));
    		
			ActivityNavigator.openInfoItem(context, outer.feedItem);
    	}
    }
}
