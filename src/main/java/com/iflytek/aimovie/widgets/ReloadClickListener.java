/*
 * Click handler that reloads the current page of the owning activity's web view on each tap.
 */
package com.iflytek.aimovie.widgets;

import android.view.View;

final class ReloadClickListener implements View.OnClickListener {
	final ShellActivity activity;
	
	ReloadClickListener(ShellActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.webView.reload();
	}
}
