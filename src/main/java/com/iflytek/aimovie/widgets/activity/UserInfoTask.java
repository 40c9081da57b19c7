/*
 * doWork fetches the club status for the activity's login number, and onSuccess copies that status
 * into the global app. The result field carries data from doWork to onSuccess, so onSuccess must
 * run after doWork. Errors are only printed.
 */
package com.iflytek.aimovie.widgets.activity;

import com.iflytek.aimovie.service.domain.parser.ClubUserStatusResponse;
import com.iflytek.aimovie.service.remote.MovieApi;
import com.iflytek.aimovie.util.TaskCallback;

final class UserInfoTask implements TaskCallback {
	final UpgradeMembershipActivity activity;
	ClubUserStatusResponse result;

	UserInfoTask(UpgradeMembershipActivity activity) {
		this.activity = activity;
		this.result = null;
	}

	@Override
	public final void doWork() {
		this.result = MovieApi.queryClubUserStatus( this.activity.getLoginNum(),"");
	}

	@Override
	public final void onError(Exception e) {
		e.printStackTrace();
	}

	@Override
	public final void onSuccess() {
		// The global state changes only when both checks pass; otherwise it keeps its old value.
		if (!result.isParsed() && result.isSuccess()) {
			this.activity.getGlobalApp().setUserState(
					result.getUserStatus());
		}
	}
}
