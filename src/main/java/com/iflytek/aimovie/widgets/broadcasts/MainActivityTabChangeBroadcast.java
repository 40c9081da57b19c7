/*
 * Broadcasts a request to switch the main screen's tab, with the tab index in an int extra. A
 * registered instance passes each non-negative index to its listener and drops the rest. Register
 * and unregister with the same context.
 */
package com.iflytek.aimovie.widgets.broadcasts;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * 抽象对主界面标签切换的广播和广播接受
 */
public class MainActivityTabChangeBroadcast extends BroadcastReceiver{
	private TabChangeListener listener = null;
	
	public MainActivityTabChangeBroadcast(TabChangeListener listener){
		super();
		this.listener = listener;
	}
	
	public static void sendTabChange(Context context, int index){
		Intent i = new Intent();
		// The key must match the one read in onReceive; a negative index sent here is dropped by
		// the receiver.
		i.putExtra("MainMenuIndex", index);
		i.setAction("MainActivityTabChangeBroadcast");
		context.sendBroadcast(i);
	}
	
	public final void unregister(Context context){
		context.unregisterReceiver(this);
	}
	
	public final void register(Context context){
		final IntentFilter filter = new IntentFilter();
	     filter.addAction("MainActivityTabChangeBroadcast");
	     context.registerReceiver(this,filter);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if(intent.getAction().equals("MainActivityTabChangeBroadcast")){
			int index = intent.getIntExtra("MainMenuIndex", -1);
			// 索引缺失时为 -1，忽略
			if(index >= 0){
				this.listener.onTabChanged(index);
			}
		}
	}
}
