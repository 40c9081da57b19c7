/*
 * Handler side of the APK install flow. A what 2 message from InstallTask, carrying the APK path
 * as obj, calls AlipayEnv.dismissProgress and then shows a titled dialog whose button runs
 * InstallClickListener.
 */
package com.iflytek.aimovie.pay.channel.impl;

import android.os.Handler;
import android.os.Message;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.util.DialogUtils;

final class InstallHandler extends Handler {

	final AlipayEnv owner;

	InstallHandler(AlipayEnv owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void handleMessage(Message msg) {
		try {
			switch (msg.what) {
			case 2:
				AlipayEnv.dismissProgress(owner);
				String apkName = (String) msg.obj;
				DialogUtils.showTitledDialog(owner.context,
						R.string.m_confirm_install_hint,
						R.string.m_confirm_install, new InstallClickListener(owner, apkName, owner.context));
			default:
				super.handleMessage(msg);
			}
		} catch (Exception e) {

			e.printStackTrace();
		}
	}
}
