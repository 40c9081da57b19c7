/*
 * Dialog button handler that reaches the activity through the parent click listener and reverts
 * the order; it ignores which button was pressed.
 */
package com.iflytek.aimovie.widgets.activity.order;

import android.content.DialogInterface;

final class RevertConfirmListener implements DialogInterface.OnClickListener {
	final RevertOrderClickListener parent;
	RevertConfirmListener(RevertOrderClickListener parent) {
		this.parent = parent;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		parent.activity.revertOrder();
	}

}
