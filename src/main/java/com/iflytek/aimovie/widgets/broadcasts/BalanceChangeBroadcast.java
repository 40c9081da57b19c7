/*
 * Carries balance-change notices through the app as a broadcast with a fixed action string. Any
 * context can send one. A registered instance passes each matching delivery to its listener.
 * Register and unregister with the same context.
 */
package com.iflytek.aimovie.widgets.broadcasts;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * 抽象对余额变化的广播和广播接受
 */
public class BalanceChangeBroadcast extends BroadcastReceiver{
	private BalanceChangeListener listener = null;
	
	public BalanceChangeBroadcast(BalanceChangeListener listener){
		super();
		this.listener = listener;
	}
	
	public static void sendBalanceChange(Context context){
		Intent i = new Intent();
		// This string must match the one in register and onReceive, or no receiver fires.
		i.setAction("AiMovieBalanceChangeBroadcastAction");
		context.sendBroadcast(i);
	}
	
	public final void unregister(Context context){
		context.unregisterReceiver(this);
	}
	
	public final void register(Context context){
		final IntentFilter filter = new IntentFilter();
	     filter.addAction("AiMovieBalanceChangeBroadcastAction");
	     context.registerReceiver(this,filter);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if(intent.getAction().equals("AiMovieBalanceChangeBroadcastAction")){
			this.listener.onBalanceChanged();
		}
	}
}
