/*
 * Fetches the information list for the saved area in the background and opens one notice. doWork
 * calls MovieApi on the worker. onSuccess picks the item whose informationId equals noticeId, or
 * else the first item, stores it in BroadcastManager.feedItem and opens it through
 * ActivityNavigator. Errors are dropped.
 */
package com.iflytek.aimovie.core;

import android.content.Context;

import com.iflytek.aimovie.service.remote.MovieApi;
import com.iflytek.aimovie.service.domain.info.FeedItem;
import com.iflytek.aimovie.service.domain.info.Information;
import com.iflytek.aimovie.service.domain.parser.InformationListParser;
import com.iflytek.aimovie.util.TaskCallback;

import java.util.ArrayList;

final class LoadNoticeTask implements TaskCallback
{
	private final Context context;
	private final String noticeId;
    InformationListParser result;
    final BroadcastManager outer;

    LoadNoticeTask(BroadcastManager broadcastManager, Context context, String id) 
    {
    	outer = broadcastManager;
    	this.context = context;
    	noticeId = id;
    	
    	result = null;
    }

    public final void onError(Exception exception) 
    {
    }

    public final void doWork() 
    {
    	result = MovieApi.loadInformationList(context, BroadcastManager.getAreaId(), "电影票","公告,客户端公告");
    }

    public final void onSuccess() 
    {
    	if (!result.isParsed() && result.isSuccess())
    	{
    		ArrayList<Information> array = result.getInformations();
    		// An empty list returns before feedItem is touched, so nothing is opened.
    		if ( array.size()== 0 )
    			return;
    		
    		// Stops at the first match, so with duplicate ids the earliest item in the list wins.
    		for (Information item : array)
    		{
    			if (item.informationId.equals(noticeId))
    			{
    				outer.feedItem = new FeedItem(item);
    				break;
    			}
    		}

    		if (outer.feedItem == null)
    			outer.feedItem = new FeedItem(array.get(0));
    		
			ActivityNavigator.openInfoItem(context, outer.feedItem);
    	}
    }
}
