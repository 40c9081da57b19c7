/*
 * Dialog click handler for the payment screen whose click does nothing and leaves the screen's
 * state unchanged.
 */
package com.iflytek.aimovie.widgets.activity;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnClickListener {
	final PayForFilmTicketActivity activity;

	CancelDialogListener (PayForFilmTicketActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int i) {
	}
}
