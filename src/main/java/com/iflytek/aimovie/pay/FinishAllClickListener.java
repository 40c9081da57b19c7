/*
 * Dialog button listener that closes every open activity through ActivityNavigator, whichever
 * button it is attached to.
 */
package com.iflytek.aimovie.pay;

import android.content.DialogInterface;

import com.iflytek.aimovie.core.ActivityNavigator;

final class FinishAllClickListener implements DialogInterface.OnClickListener {

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		ActivityNavigator.finishAllActivities();
	}
}
