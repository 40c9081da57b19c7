/*
 * checkInstalled asks PackageManager for a service that answers the IAlixPay intent. If none
 * exists, it writes the bundled plugin APK to the cache, shows a non-cancelable progress dialog
 * and starts InstallTask on a new thread. The handler made in the constructor and dismissProgress
 * are the hooks that the install helpers use.
 */
package com.iflytek.aimovie.pay.channel.impl;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Handler;

import com.alipay.android.app.AlipayPluginApk;
import com.alipay.android.app.IAlixPay;
import com.iflytek.aimovie.R;
import com.iflytek.aimovie.util.Logger;

import java.io.File;

/**
 * Tells whether the Alipay secure-pay service is on the device; when it is not, offers to install
 * the plugin the Alipay SDK ships (InstallTask, InstallHandler, InstallClickListener).
 */
public final class AlipayEnv {
	Context context;
	Handler handler;
	private ProgressDialog progress;

	public AlipayEnv(Context context) {
		this.context = context;
		this.handler = new InstallHandler(this);
	}

	public final boolean checkInstalled() {
		// Returns true at once when any service matches, without touching the plugin file.
		if (!context.getPackageManager().queryIntentServices(new Intent(IAlixPay.class.getName()), 0).isEmpty()) {
			return true;
		}
		try {
			File apk = new File(context.getCacheDir(), "alipay_plugin.apk");
			AlipayPluginApk.writeTo(apk);
			// The false argument makes the dialog non-cancelable, so only dismissProgress closes
			// it.
			progress = ProgressDialog.show(context, null, context.getString(R.string.m_msg_alipay_preparing), false);
			new Thread(new InstallTask(this, apk.getAbsolutePath())).start();
		} catch (Exception e) {
			// A failure while writing the file or starting the thread is only printed.
			e.printStackTrace();
		}
		// False is returned both when installation has started and when it failed, so callers must
		// check again later.
		return false;
	}

	/**
	 * The path of the installed package the archive would replace, or null.
	 */
	final String getPackagePath(PackageInfo packageInfo) {
		// With no package info there is nothing to replace, so null is returned.
		if (packageInfo == null) {
			return null;
		}
		try {
			return context.getPackageManager().getApplicationInfo(packageInfo.packageName, 0).sourceDir;
		} catch (Exception e) {
			return null;
		}
	}

	final void installApk(String packageAbsPath, String apkPath) {
		// Only logs the two paths.
		Logger.logInfo("AlipayEnv", packageAbsPath + " is replaced by " + apkPath);
	}

	static void dismissProgress(AlipayEnv env) {
		// progress is set only when the install path was taken, hence the null check.
		if (env.progress != null) {
			env.progress.dismiss();
		}
	}
}
