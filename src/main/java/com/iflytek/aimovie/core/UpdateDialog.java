/*
 * Drives the update flow. checkUpdate starts UpdateCheckTask, which calls queryUpdate. The prompt
 * may then call startDownload, which sets the APK path, counter, handler and progress dialog
 * before DownloadThread starts. installApk opens the downloaded file. The download state lives in
 * fields shared with those package-level helper classes.
 */
package com.iflytek.aimovie.core;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.util.BackgroundTask;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

/**
 * 检查新版本：有新版本时提示下载安装，否则 callback.show()；检查或下载失败时 callback.dismiss()
 */
public final class UpdateDialog
{
	/**
	 * Public and non-final; the helper classes call show() or dismiss() on it to end the flow.
	 */
	public UpdateCallback callback = null;
	final Context context;
	ProgressDialog progressDialog = null;
	DownloadHandler handler = null;
	String apkPath = "";
	/**
	 * Reset to 0 by startDownload before every download.
	 */
	long downloadedBytes = 0;
	/**
	 * Set by openStream from the content length, which is -1 when the server sends no length.
	 */
	long totalSize = 0;

	public UpdateDialog(Context context, UpdateCallback callback)
	{
		this.context = context;
		this.callback = callback;
	}

	public void checkUpdate()
	{
		BackgroundTask.execute(new UpdateCheckTask(this));
	}

	/**
	 * 向客户端接口查询当前版本之后的新版本，返回其描述（JSON），没有新版本时为空
	 */
	final String queryUpdate() throws IOException
	{
		// With versionCode 12, the query is appended as "?action=update&versionCode=12".
		String url = AppConfig.getInstance().clientInterfaceUrl + "?action=update&versionCode="
				+ SessionState.getInstance().versionCode;
		BufferedReader reader = new BufferedReader(new InputStreamReader(openStream(url), "UTF-8"));
		StringBuilder builder = new StringBuilder();
		String line;
		// Lines are joined without separators. trim then makes a whitespace-only reply count as no
		// update.
		while ((line = reader.readLine()) != null)
			builder.append(line);
		reader.close();
		return builder.toString().trim();
	}

	final InputStream openStream(String url) throws IOException
	{
		URLConnection connection = new URL(url).openConnection();
		// A side effect: queryUpdate's own request also overwrites totalSize.
		totalSize = connection.getContentLength();
		return connection.getInputStream();
	}

	static void startDownload(UpdateDialog dialog, String url)
	{
		// The fixed file name in the cache directory means every download targets the same path.
		dialog.apkPath = new File(dialog.context.getCacheDir(), "aimovie.apk").getPath();
		dialog.downloadedBytes = 0;
		// All fields are set before DownloadThread starts, so the dialog object it receives is
		// already complete.
		dialog.handler = new DownloadHandler(dialog);
		dialog.progressDialog = new ProgressDialog(dialog.context);
		dialog.progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		dialog.progressDialog.setMessage(dialog.context.getString(R.string.m_soft_updating));
		dialog.progressDialog.setOnKeyListener(new DialogBlockKeyListener(dialog));
		dialog.progressDialog.show();
		new DownloadThread(dialog, url).start();
	}

	static void installApk(UpdateDialog dialog)
	{
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// This MIME type routes the file to the system package installer.
		intent.setDataAndType(Uri.fromFile(new File(dialog.apkPath)), "application/vnd.android.package-archive");
		// NEW_TASK is required when the context is not an Activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		dialog.context.startActivity(intent);
	}
}
