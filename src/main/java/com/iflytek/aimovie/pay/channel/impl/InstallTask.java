/*
 * Reads the archive's PackageInfo and calls owner.installApk when owner.getPackagePath returns a
 * path. A what 2 message carrying apkPath is always posted to owner.handler afterwards, so the
 * confirm dialog follows whether or not installApk ran.
 */
package com.iflytek.aimovie.pay.channel.impl;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Message;

final class InstallTask implements Runnable {

	final AlipayEnv owner;

	private final String apkPath;

	InstallTask(AlipayEnv owner, String apkPath) {
		this.owner = owner;
		this.apkPath = apkPath;
	}

	@Override
	public final void run() {
		PackageInfo packageInfo = this.owner.context.getPackageManager()
				.getPackageArchiveInfo(apkPath, PackageManager.GET_META_DATA);
		String packageAbsPath = this.owner.getPackagePath(packageInfo);
		if (packageAbsPath != null) {
			owner.installApk(packageAbsPath, this.apkPath);
		}
		
		Message message = new Message();
		message.what = 2;
		message.obj = this.apkPath;
		this.owner.handler.sendMessage(message);
	}
}
