/*
 * Runs on its own thread, started by AlipayPayer.pay. It waits until payTask is set, then posts
 * the string from a(orderInfo) to the handler with what 1. If anything throws, it posts
 * e.toString() instead, clearing paying and unbinding the service on both paths.
 */
package com.iflytek.aimovie.pay.channel.impl;

import android.os.Handler;
import android.os.Message;

final class AlipayPayTask implements Runnable {

	final AlipayPayer owner;

	private final String orderInfo;

	private final Handler handler;

	private final int resultWhat;

	AlipayPayTask(AlipayPayer owner, String orderInfo, Handler handler) {
		this.owner = owner;
		this.orderInfo = orderInfo;
		this.resultWhat = 1;
		this.handler = handler;
	}

	@Override
	public final void run() {
		try {
			synchronized (owner.lock) {
				// The check runs under the lock that onServiceConnected holds while it sets
				// payTask and calls notify, so the notify cannot come between the check and the
				// wait.
				if (owner.payTask == null)
					owner.lock.wait();
				
			}
			String strResult = owner.payTask.a(orderInfo);
			
			owner.paying = false;

			//解除服务绑定
			owner.activity.getApplicationContext().unbindService(owner.connection);
			
			Message message = new Message();
			
			message.what = this.resultWhat;
			message.obj = strResult;
			
			handler.sendMessage(message);
		} catch (Exception e) {
			e.printStackTrace();
			if (owner.paying) {
				owner.paying = false;
				owner.activity.getApplicationContext().unbindService(owner.connection);
			}
			Message message = new Message();
			message.what = resultWhat;
			message.obj = e.toString();
			handler.sendMessage(message);
		}
	}
}
