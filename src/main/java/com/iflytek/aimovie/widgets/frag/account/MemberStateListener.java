/*
 * On each member-state broadcast, re-runs the account fragment's refreshAccountInfo to update the
 * name and member badge.
 */
package com.iflytek.aimovie.widgets.frag.account;

import com.iflytek.aimovie.widgets.broadcasts.ReloadListener;

final class MemberStateListener implements ReloadListener {
	final AiAccountFragment me;

	MemberStateListener(AiAccountFragment ctx) {
		me = ctx;
	}
	
	@Override
	public final void onReload() 
	{
		me.refreshAccountInfo();
	}
	
}
