/*
 * Receiver that calls its ReloadListener's onReload whenever an intent with the member state
 * action arrives, and ignores any other action.
 */
package com.iflytek.aimovie.widgets.broadcasts;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 会员状态变化的广播接收（GlobalApp.setUserState 发出），接收者自行注册
 */
public class MemberStateBroadcast extends BroadcastReceiver{
	private ReloadListener listener = null;
	
	public MemberStateBroadcast(ReloadListener listener){
		super();
		this.listener = listener;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if(intent.getAction().equals("AiMovieMemberStateBroadcastAction")){
			this.listener.onReload();
		}
	}
}
