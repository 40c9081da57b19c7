/*
 * Login callback handed to MemberClient.openMember by the open-member fragment; onLogin receives a
 * flag and a message and has an empty body.
 */
package com.iflytek.aimovie.widgets.frag.account;

import com.iflytek.aimovie.core.LoginCallback;

final class OpenMemberCallback implements LoginCallback {
	final AiOpenMemberFragment me;

	OpenMemberCallback(AiOpenMemberFragment page) {
		me = page;
	}

	@Override
	public final void onLogin(boolean flag, String s) {
	}
}
