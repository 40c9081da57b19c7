/*
 * Starts validating and receiving an invite on click by delegating to the activity's
 * invokeValidAndReceiveInvite.
 */
package com.iflytek.aimovie.widgets.activity;

import android.view.View;

final class InviteValidClickListener implements View.OnClickListener {
	final InviteCategoryActivity activity;

	InviteValidClickListener(InviteCategoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.invokeValidAndReceiveInvite();
	}
}
