/*
 * Fetches club member status for the signed-in number in the background. On success it stores a
 * successful status in the global app and reveals the member panel unless parseFlag accepts the
 * stored state.
 */
package com.iflytek.aimovie.widgets.frag.account;

import android.view.View;

import com.iflytek.aimovie.core.ActivityNavigator;
import com.iflytek.aimovie.service.domain.parser.ClubUserStatusResponse;
import com.iflytek.aimovie.service.remote.MovieApi;
import com.iflytek.aimovie.util.TaskCallback;

final class MemberInfoLoader implements TaskCallback {
	ClubUserStatusResponse result;
	final AiOpenMemberFragment me;

	MemberInfoLoader(AiOpenMemberFragment page) {
		me = page;
		result = null;
	}

	@Override
	public void doWork() {
		result = MovieApi.queryClubUserStatus(me.getLoginNum(), "");
	}
	
	@Override
	public void onSuccess() {
		// A parsed response returns at once and leaves the panel as it is; only an unparsed,
		// successful one updates the stored state.
		if(result.isParsed()){
			return;
		}else if(result.isSuccess()){
			me.getGlobalApp().setUserState(result.getUserStatus());
		}
		
		// Reads the stored state even when this response was not successful, so an earlier stored
		// state can still decide visibility.
		if(!ActivityNavigator.parseFlag(me.getGlobalApp().getUserState())){
			me.member_panel.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onError(Exception e) {
		e.printStackTrace();
	}
}
