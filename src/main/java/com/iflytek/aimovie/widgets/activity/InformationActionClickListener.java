/*
 * On click, takes the Information held by the activity's mInformation and calls its performAction
 * with the activity as context.
 */
package com.iflytek.aimovie.widgets.activity;

import android.view.View;

import com.iflytek.aimovie.service.domain.info.Information;

final class InformationActionClickListener implements View.OnClickListener {
	final InformationDetailActivity activity;

	InformationActionClickListener(InformationDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Information data = activity.mInformation.getInformation();
		data.performAction(activity);
	}
}
