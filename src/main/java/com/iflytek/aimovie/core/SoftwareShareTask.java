/*
 * The same share flow as ShareTask, but for the app itself. The request has no entity id, using
 * ShareRequest.NULL_GUID and a fixed share name, and only the mobile number changes between calls.
 * onSuccess closes the dialog and either opens the system share chooser or shows the server's
 * message, and onError shows a network toast and closes the dialog.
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

final class SoftwareShareTask implements TaskCallback
{

	private final Context context;
	private final LoadingDialog dialog;
	private final String mobileNumber;
	ShareParser result;

	SoftwareShareTask(String paramString,
			LoadingDialog paramLoadingDialog, Context paramContext)
	{
		mobileNumber = paramString;
		dialog = paramLoadingDialog;
		context = paramContext;
		result = null;
	}

	@Override
	public final void doWork()
	{
		// NULL_GUID stands where ShareTask passes an entity id, because the app share refers to no
		// single item.
		result = MovieApi.submitShare(new ShareRequest(
				ShareRequest.NULL_GUID, "软件分享", mobileNumber));
	}

	@Override
	public final void onError(Exception paramException)
	{
		paramException.printStackTrace();
		DialogUtils.showShortToast(context,
				R.string.network_exception_please_try_again_later);
		// As in ShareTask, the dialog is closed only after the error toast is shown.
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
			// Opens the system chooser with the text returned by the server.
			ActivityNavigator.shareText(context, context
					.getString(R.string.share_to), result.shareContent);
			return;
		}
		// Shows the server's userMsg when the reply reports failure.
		DialogUtils.showShortToast(context, result.userMsg);
	}

}
