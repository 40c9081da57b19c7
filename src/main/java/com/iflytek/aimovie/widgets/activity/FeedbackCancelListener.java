/*
 * When the dialog is cancelled, cancels the activity's mRollback, and skips the call when none is
 * set.
 */
package com.iflytek.aimovie.widgets.activity;

import android.content.DialogInterface;

final class FeedbackCancelListener implements DialogInterface.OnCancelListener {
	final FeedbackActivity activity;

	FeedbackCancelListener(FeedbackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		if (activity.mRollback != null)
			activity.mRollback.cancel();
	}
}
