package com.iflytek.aimovie.widgets.shell.imp;

import com.iflytek.aimovie.core.LoginCallback;

final class JoinMemberCallback implements LoginCallback {

	JoinMemberCallback(final BaseShellImp _shell_imp) {
		super();
		this.shellImp = _shell_imp;
	}

	@Override
	public final void onLogin(final boolean success, final String error) {
	}

	final BaseShellImp shellImp;

}
