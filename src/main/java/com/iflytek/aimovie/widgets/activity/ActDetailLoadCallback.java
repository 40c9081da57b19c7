/*
 * Loads the activity detail for ActDetailActivity in a background task, then either builds its
 * view or closes it. doWork queries the activity by the intent's ACTIVITY_IID extra and stores the
 * first result in the activity's mActivityInfo field. onSuccess reads that same field to choose
 * between initView and finish, and onError always finishes.
 */
package com.iflytek.aimovie.widgets.activity;

import com.iflytek.aimovie.service.remote.MovieApi;
import com.iflytek.aimovie.service.domain.info.ActivityInfo;
import com.iflytek.aimovie.service.domain.parser.ActivityListResponse;
import com.iflytek.aimovie.util.TaskCallback;

final class ActDetailLoadCallback implements TaskCallback {
	final ActDetailActivity activity;

	ActDetailLoadCallback (ActDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void doWork() {
		// An mActivityInfo that is already set skips the query entirely.
		if (this.activity.mActivityInfo == null) {
			ActivityListResponse response = MovieApi.queryActivity(
				this.activity.getIntent().getExtras().getString("ACTIVITY_IID"));
			// On a failed or empty response no activity is set, and onSuccess finishes the screen.
			if (response.isParsed() || response.isFailure()) {
				return;
			} else if (response.getActivities().size() <= 0) {
				return;
			} else {
				this.activity.mActivityInfo = (ActivityInfo) response.getActivities().get(0);
				// A LOTTERY_IID extra, when present, replaces the lottery id of the loaded info.
				String lotteryIID = this.activity.getIntent().getExtras().getString("LOTTERY_IID");
				if (lotteryIID != null) {
					this.activity.mActivityInfo.lotteryIID = lotteryIID;
				}
			}
		}
	}

	@Override
	public final void onError(Exception e) {
		this.activity.finish();
	}

	@Override
	public final void onSuccess() {
		if (this.activity.mActivityInfo == null) {
			this.activity.finish();
			return;
		}
		this.activity.initView();
	}
}
