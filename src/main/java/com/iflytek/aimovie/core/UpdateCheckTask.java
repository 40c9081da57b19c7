/*
 * Runs UpdateDialog.queryUpdate in doWork and routes the answer. An empty answer calls
 * callback.show(). Any other answer is wrapped in a BannerInfo and shown by UpdateDialogHolder. On
 * an error, callback.dismiss() is called.
 */
package com.iflytek.aimovie.core;

import com.iflytek.aimovie.service.domain.info.BannerInfo;
import com.iflytek.aimovie.util.Logger;
import com.iflytek.aimovie.util.TaskCallback;

import java.io.IOException;

/**
 * 后台查询新版本
 */
final class UpdateCheckTask implements TaskCallback
{
	final UpdateDialog dialog;
	/**
	 * Starts as "", so an answer that never arrives reads as no new version.
	 */
	String answer = "";

	UpdateCheckTask(UpdateDialog dialog)
	{
		this.dialog = dialog;
	}

	@Override
	public void doWork()
	{
		try
		{
			answer = dialog.queryUpdate();
		} catch (IOException e)
		{
			// Wrapped in an unchecked exception because doWork declares no checked exception.
			throw new RuntimeException(e);
		}
	}

	@Override
	public void onSuccess()
	{
		Logger.logInfo("update", "检查更新：" + answer);
		// 没有新版本时 show() 让调用者继续
		if (answer.equals(""))
			dialog.callback.show();
		else
			new UpdateDialogHolder(dialog).show(new BannerInfo(answer));
	}

	@Override
	public void onError(Exception e)
	{
		e.printStackTrace();
		dialog.callback.dismiss();
	}
}
