/*
 * First step of a two-step order revert on the payment screen: clicking opens a second
 * confirmation dialog, and only its OK handler, RevertConfirmOkListener, actually reverts the
 * order.
 */
package com.iflytek.aimovie.widgets.activity;

import static com.iflytek.aimovie.util.DialogUtils.showMessageDialog;

import android.content.DialogInterface;

import com.iflytek.aimovie.R;

final class RevertConfirmListener implements DialogInterface.OnClickListener {
	final PayForFilmTicketActivity activity;

	RevertConfirmListener (PayForFilmTicketActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int i) {
		showMessageDialog(activity, R.string.m_sure_revert_order, new RevertConfirmOkListener(this));
	}
}
