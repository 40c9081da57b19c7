/*
 * Background callback that queries club user status for the activity's login number and stores the
 * returned status in the global app object.
 */
package com.iflytek.aimovie.widgets.activity;

import com.iflytek.aimovie.service.domain.parser.ClubUserStatusResponse;
import com.iflytek.aimovie.service.remote.MovieApi;
import com.iflytek.aimovie.util.TaskCallback;

final class UserInfoLoader implements TaskCallback {
	final DepositmeMbershipActivity activity;
	ClubUserStatusResponse userInfo;

	UserInfoLoader(DepositmeMbershipActivity activity) {
		this.activity = activity;
		this.userInfo = null;
	}

	@Override
	public void doWork() {

		this.userInfo = MovieApi.queryClubUserStatus(activity.getLoginNum(), "");

	}

	@Override
	public void onSuccess() {
		// The status is stored only when isParsed() is false and isSuccess() is true; errors are
		// only printed.
		if (userInfo.isParsed() || !userInfo.isSuccess()) {
		} else {
			activity.getGlobalApp().setUserState(userInfo.getUserStatus());
		}

	}

	@Override
	public void onError(Exception e) {

		e.printStackTrace();

	}

}
