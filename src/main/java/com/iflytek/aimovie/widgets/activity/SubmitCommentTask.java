/*
 * Posts a CommentInfo through MovieApi.submitComment in doWork and handles the reply on the
 * activity. onSuccess tests parse failure, then server refusal, returning early at each; only an
 * accepted review updates the knowledge count, sets RESULT_OK and closes, so the caller sees
 * RESULT_OK only in that case.
 */
package com.iflytek.aimovie.widgets.activity;

import android.app.Activity;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.service.domain.info.CommentInfo;
import com.iflytek.aimovie.service.domain.parser.BaseResponse;
import com.iflytek.aimovie.service.remote.MovieApi;
import com.iflytek.aimovie.util.DialogUtils;
import com.iflytek.aimovie.util.TaskCallback;

/**
 * Sends the new review; on success the knowledge balance is refreshed and the screen closes.
 */
final class SubmitCommentTask implements TaskCallback
{
	final AddFilmReview activity;
	private final CommentInfo comment;
	BaseResponse result = null;

	SubmitCommentTask(AddFilmReview activity, CommentInfo comment)
	{
		this.activity = activity;
		this.comment = comment;
	}

	@Override
	public final void doWork()
	{
		result = MovieApi.submitComment(comment);
	}

	@Override
	public final void onError(Exception e)
	{
		e.printStackTrace();
		// On an exception the dialog is closed and the screen stays open, so the user can submit
		// again.
		activity.dialog.dismiss();
		DialogUtils.showShortToast(activity, R.string.server_return_error);
	}

	@Override
	public final void onSuccess()
	{
		activity.dialog.dismiss();
		if (result.isParsed())
		{
			DialogUtils.showShortToast(activity, R.string.server_return_failed);
			return;
		}
		if (!result.isSuccess())
		{
			DialogUtils.showShortToast(activity, result.userMsg);
			return;
		}
		DialogUtils.showShortToast(activity, R.string.m_film_review_ok);
		activity.notifyKnowledgeForComment();
		// The result is set before finish so the caller receives RESULT_OK.
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
	}
}
