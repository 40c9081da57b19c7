/*
 * Captures the feedback form into a FeedbackRequest when the task is built, sends it through
 * MovieApi, then dismisses the activity's progress dialog and reports the outcome as a toast.
 * Because the strings are read in the constructor, edits made after the task is created are not
 * sent.
 */
package com.iflytek.aimovie.widgets.activity;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.service.remote.MovieApi;
import com.iflytek.aimovie.service.domain.request.FeedbackRequest;
import com.iflytek.aimovie.service.domain.parser.FeedbackResponse;
import com.iflytek.aimovie.util.DialogUtils;
import com.iflytek.aimovie.util.TaskCallback;

final class FeedbackSubmitTask implements TaskCallback {
	final FeedbackActivity activity;
	FeedbackResponse result = null;

	private final FeedbackRequest request;

	FeedbackSubmitTask(FeedbackActivity activity) {
		this.activity = activity;
		// Reads the form fields on the UI thread. The fourth request field is always sent empty.
		String mobile = activity.editTextMobile.getText().toString();
		// 未填写手机号时使用登录号码
		if (mobile.equals(""))
			mobile = activity.getLoginNum();
		String name = activity.editTextName.getText().toString();
		String content = activity.editTextContent.getText().toString();
		String email = activity.editTextEmail.getText().toString();
		String qq = activity.editTextQQ.getText().toString();
		request = new FeedbackRequest(mobile, name, content,
				"", email, qq);
	}

	@Override
	public void doWork() {
		// The request goes through submitFeedback, and the result is read only in onSuccess.
		result = MovieApi.submitFeedback(request);
	}

	@Override
	public void onError(Exception e) {
		e.printStackTrace();
		DialogUtils.showShortToast(activity, R.string.server_return_error);
		// The dialog is dismissed on the error path too, so the user is never left behind a
		// spinner after an exception.
		activity.dialog.dismiss();
	}

	@Override
	public void onSuccess() {
		activity.dialog.dismiss();
		// There are three outcomes. When isParsed() is true, the generic failure text shows and
		// the screen stays open. On success, the server's feedbackPrompt shows and the screen
		// finishes. Otherwise the server's userMsg shows and the form stays, so the user can
		// resubmit.
		if (result.isParsed()) {
			DialogUtils.showShortToast(activity, R.string.server_return_failed);
		} else if (result.isSuccess()) {
			DialogUtils.showShortToast(activity, result.feedbackPrompt);
			activity.finish();
		} else {
			DialogUtils.showShortToast(activity, result.userMsg);
		}
	}
}
