/*
 * Serves as the LoginCallback for the membership request started by BaseShellImp.joinMember,
 * holding the shell instance that made that request.
 */
package com.iflytek.aimovie.widgets.shell.imp;

import com.iflytek.aimovie.core.LoginCallback;

final class JoinMemberCallback implements LoginCallback {

	JoinMemberCallback(final BaseShellImp shellImp) {
		super();
		this.shellImp = shellImp;
	}

	@Override
	public final void onLogin(final boolean success, final String error) {
	}

	final BaseShellImp shellImp;

}
