/*
 * Finishes the information detail activity when the bound close view is clicked.
 */
package com.iflytek.aimovie.widgets.activity;

import android.view.View;

final class InformationCloseClickListener implements View.OnClickListener {
	final InformationDetailActivity activity;

	InformationCloseClickListener(InformationDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
