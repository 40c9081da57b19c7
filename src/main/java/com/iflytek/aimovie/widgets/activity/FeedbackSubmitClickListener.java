package com.iflytek.aimovie.widgets.activity;

import android.view.View;

final class FeedbackSubmitClickListener implements View.OnClickListener {
	final FeedbackActivity activity;

	FeedbackSubmitClickListener(FeedbackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Submission is handled entirely by the activity's submitFeedback.
		activity.submitFeedback();
	}
}
