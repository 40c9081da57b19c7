/*
 * Update-check callback for the account page: show() toasts the dlg_latest string over the
 * fragment's activity, while cancel() and dismiss() have empty bodies.
 */
package com.iflytek.aimovie.widgets.frag.account;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.core.UpdateCallback;
import com.iflytek.aimovie.util.DialogUtils;

final class AccountOperationCallback implements UpdateCallback {
	final AiAccountFragment me;

	AccountOperationCallback(AiAccountFragment fragment) {
		me = fragment;
	}

	@Override
	public final void show() {
		DialogUtils.showShortToast(me.getActivity(), R.string.dlg_latest);
	}

	@Override
	public void cancel() {}

	@Override
	public void dismiss() {}
}
