/*
 * On each member-state broadcast, hides the member panel when parseFlag accepts the current member
 * state and shows it otherwise.
 */
package com.iflytek.aimovie.widgets.frag.account;

import android.view.View;

import com.iflytek.aimovie.core.ActivityNavigator;
import com.iflytek.aimovie.widgets.broadcasts.ReloadListener;

final class MemberPanelListener implements ReloadListener {
	final AiOpenMemberFragment me;

	MemberPanelListener(AiOpenMemberFragment ctx) {
		me = ctx;
	}
	
	@Override
	public final void onReload() 
	{
		me.member_panel.setVisibility(ActivityNavigator.parseFlag(me.getUserMemberState())
				?View.GONE:View.VISIBLE);
	}
	
}
