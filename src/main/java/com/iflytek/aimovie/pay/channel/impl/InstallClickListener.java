/*
 * Dialog button handler that hands a downloaded APK to the system installer. It first runs chmod
 * 644 on the file so other users can read it, without waiting for the process to finish. It then
 * starts an ACTION_VIEW intent with the package-archive MIME type.
 */
package com.iflytek.aimovie.pay.channel.impl;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import java.io.IOException;

final class InstallClickListener implements DialogInterface.OnClickListener {

	final AlipayEnv owner;

	private final String apkPath;

	private final Context context;

	InstallClickListener(AlipayEnv owner, String apkPath, Context context) {
		this.owner = owner;
		this.apkPath = apkPath;
		this.context =context;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		
		try {
			String command = "chmod 644 " + apkPath;
			Runtime runtime = Runtime.getRuntime();
			runtime.exec(command);
		} catch (IOException e) {
			e.printStackTrace();
		}
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// NEW_TASK is required because context may not be an Activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setDataAndType(Uri.parse("file://" + apkPath),
				"application/vnd.android.package-archive");
		context.startActivity(intent);
	}

}
