/*
 * A background callback for sharing an item: doWork sends a share request with the entity id,
 * share name and mobile number to MovieApi and keeps the reply in result. onSuccess closes the
 * loading dialog and either opens the system share chooser with the server's share text or shows
 * the server's message. onError shows a network toast and closes the dialog. onSuccess reads
 * result, so it relies on doWork having run first.
 */
package com.iflytek.aimovie.core;

import android.content.Context;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.service.domain.parser.ShareParser;
import com.iflytek.aimovie.service.domain.request.ShareRequest;
import com.iflytek.aimovie.service.remote.MovieApi;
import com.iflytek.aimovie.util.DialogUtils;
import com.iflytek.aimovie.util.TaskCallback;
import com.iflytek.aimovie.widgets.LoadingDialog;

final class ShareTask implements TaskCallback
{

	private final Context context;
	private final LoadingDialog dialog;
	private final String mobileNumber;
	/**
	 * Null until doWork stores the server reply.
	 */
	ShareParser result;
	private final String shareName;
	private final String entityId;

	ShareTask(String entityId, String shareName,
			String mobileNumber, LoadingDialog paramLoadingDialog,
			Context paramContext)
	{
		this.entityId = entityId;
		this.shareName = shareName;
		this.mobileNumber = mobileNumber;
		dialog = paramLoadingDialog;
		context = paramContext;
		result = null;
	}

	@Override
	public final void doWork()
	{
		// Any exception thrown here is expected to reach onError instead of onSuccess.
		result = MovieApi
				.submitShare(new ShareRequest(entityId, shareName,
						mobileNumber));
	}

	@Override
	public final void onError(Exception paramException)
	{
		paramException.printStackTrace();
		DialogUtils.showShortToast(context,
				R.string.network_exception_please_try_again_later);
		// The dialog is dismissed after the toast, so the loading message stays up until the
		// failure is reported.
		dialog.dismiss();
	}

	@Override
	public final void onSuccess()
	{
		dialog.dismiss();
		if (result.isParsed())
		{
			DialogUtils.showShortToast(context,
					R.string.error_in_parsing_server_response);
			return;
		}
		if (result.isSuccess())
		{
			// The server supplies the shared text, and only the chooser title comes from local
			// resources.
			ActivityNavigator.shareText(context, context
					.getString(R.string.share_to), result.shareContent);
			return;
		}
		// On a failed but parsed reply, the server's userMsg is shown as it is.
		DialogUtils.showShortToast(context, result.userMsg);
	}
}
