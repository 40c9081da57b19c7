/*
 * Carries movie-coin change notices through the app as a broadcast with a fixed action string. Any
 * context can send one, and a registered instance passes each matching delivery to its listener.
 * Register and unregister with the same context.
 */
package com.iflytek.aimovie.widgets.broadcasts;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class MovieCoinChangeBroadcast extends BroadcastReceiver{
	private MovieCoinChangeListener listener = null;
	
	public MovieCoinChangeBroadcast(MovieCoinChangeListener listener){
		super();
		this.listener = listener;
	}
	
	public static void sendMovieCoinChange(Context context){
		Intent i = new Intent();
		// This string must match the one in register and onReceive, or no receiver fires.
		i.setAction("AiMovieMovieCoinChangeBroadcastAction");
		context.sendBroadcast(i);
	}
	
	public final void unregister(Context context){
		context.unregisterReceiver(this);
	}
	
	public final void register(Context context){
		final IntentFilter filter = new IntentFilter();
	     filter.addAction("AiMovieMovieCoinChangeBroadcastAction");
	     context.registerReceiver(this,filter);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if(intent.getAction().equals("AiMovieMovieCoinChangeBroadcastAction")){
			this.listener.onMovieCoinChanged();
		}
	}
}
