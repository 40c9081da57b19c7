/*
 * Handles the deposit button: with an empty login number it shows the not-logged-in toast.
 * Otherwise it opens the deposit screen through popForResult on the fragment's activity with
 * request code 0.
 */
package com.iflytek.aimovie.widgets.frag.account;

import android.view.View;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.util.DialogUtils;
import com.iflytek.aimovie.widgets.activity.DepositmeMbershipActivity;

final class DepositClickListener implements View.OnClickListener {
	final AiAccountFragment me;

	DepositClickListener(AiAccountFragment ac) {
		me = ac;
	}

	@Override
	public final void onClick(View v) {
		if(me.getLoginNum().equals("")){
			DialogUtils.showShortToast(me.getActivity(), R.string.tip_notlogin);
		}else{
			DepositmeMbershipActivity.popForResult(me.getActivity(), 0);
		}
	}
}
