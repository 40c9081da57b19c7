/*
 * Calls the detail activity's share method when the share view is clicked.
 */
package com.iflytek.aimovie.widgets.activity;

import android.view.View;

final class ShareClickListener implements View.OnClickListener {
	final ActDetailActivity activity;

	ShareClickListener(ActDetailActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		this.activity.share();
	}
}
