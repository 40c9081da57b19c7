/*
 * Second confirmation of an order revert; it reaches the payment screen through the parent
 * listener and calls its revertOrder.
 */
package com.iflytek.aimovie.widgets.activity;

import android.content.DialogInterface;

final class RevertConfirmOkListener implements DialogInterface.OnClickListener {
	final RevertConfirmListener parent;

	RevertConfirmOkListener (RevertConfirmListener listener) {
		this.parent = listener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int i) {
		this.parent.activity.revertOrder();
	}
}
