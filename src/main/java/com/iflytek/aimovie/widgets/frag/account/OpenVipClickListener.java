/*
 * Click handler for the open-VIP button that passes every tap to the fragment's invokeOpenMember.
 */
package com.iflytek.aimovie.widgets.frag.account;

import android.view.View;

final class OpenVipClickListener implements View.OnClickListener {
	final AiOpenMemberFragment me;

	OpenVipClickListener(AiOpenMemberFragment page) {
		me = page;
	}

	@Override
	public final void onClick(View v) {
		me.invokeOpenMember();
	}
}
