/*
 * Links service binding to the waiting AlipayPayTask. On connect, it builds payTask from the
 * owner's activity and wakes the waiter under the shared lock. On disconnect, it clears payTask so
 * the next pay binds again.
 */
package com.iflytek.aimovie.pay.channel.impl;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

final class AlipayServiceConnection implements ServiceConnection {

	final AlipayPayer owner;

	AlipayServiceConnection(AlipayPayer owner) {
		this.owner = owner;
	}

	//Bind操作成功后的回调方法
	@Override
	public final void onServiceConnected(ComponentName name,
			IBinder service) {

		synchronized (owner.lock) {
			owner.payTask = new com.alipay.sdk.app.d(owner.activity);
			owner.lock.notify();
		}
	}

	@Override
	public final void onServiceDisconnected(ComponentName name) {

		owner.payTask = null;
	}
}
