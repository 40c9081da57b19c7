/*
 * Dialog button handler that finishes the activity held by the given ActivateCouponTask; which
 * button was pressed is ignored.
 */
package com.iflytek.aimovie.widgets.activity;

import android.content.DialogInterface;

/** Closes the activation screen after the success dialog when it was opened to finish by itself. */
final class ActivateFinishListener implements DialogInterface.OnClickListener {
	final ActivateCouponTask task;

	ActivateFinishListener(ActivateCouponTask task) {
		this.task = task;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		task.activity.finish();
	}
}
