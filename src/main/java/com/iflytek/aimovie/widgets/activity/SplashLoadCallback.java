/*
 * Runs the splash screen's startup load in a background task and chooses the first real screen.
 * doWork loads the city list into result and refreshes the current user, reporting steps 2 and 3
 * through tipProcess. onSuccess caches the cities in the app object, starts either the area picker
 * or the main screen, and finishes the splash. A load that fails, by exception or by the parser
 * check, asks the user about the network.
 */
package com.iflytek.aimovie.widgets.activity;

import static com.iflytek.aimovie.util.DialogUtils.showShortToast;

import android.content.Intent;

import java.util.ArrayList;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.core.ActivityNavigator;
import com.iflytek.aimovie.core.UserPrefs;
import com.iflytek.aimovie.service.remote.MovieApi;
import com.iflytek.aimovie.service.domain.parser.CityListParser;
import com.iflytek.aimovie.util.TaskCallback;

final class SplashLoadCallback implements TaskCallback {
	final SplashActivity activity;
	CityListParser result;

	SplashLoadCallback (SplashActivity activity) {
		this.activity = activity;
		this.result = null;
	}

	@Override
	public final void doWork() {
		this.result = MovieApi.loadCityList(activity);
		activity.tipProcess(2);
		ActivityNavigator.refreshCurrentUser(activity.getApplicationContext());
		activity.tipProcess(3);
	}

	@Override
	public final void onError(Exception e) {
		e.printStackTrace();
		activity.confirmNet(R.string.m_splash_city_err, false);
	}

	@Override
	public final void onSuccess() {
		if (this.result.isParsed()) {
			activity.confirmNet(R.string.m_splash_city_err, false);
		} else if (this.result.isSuccess()) {
			ArrayList cities = this.result.getCities();
			activity.getGlobalApp().setCachedList(cities);
			Intent intent;
			// Without a chosen area the user picks one first.
			if (UserPrefs.getInstance().areaId.equals("")) {
				intent = new Intent(activity, LocateActivity.class);
				intent.putExtra("FromSplash", true);
			} else {
				intent = new Intent(activity, AiMainActivity.class);
				// A broadcast extra given to the splash is passed on to the main screen.
				String broadcast = activity.getIntent().getStringExtra("broadcast");
				if (broadcast != null) {
					intent.putExtra("broadcast", broadcast);
				}
			}
			activity.tipProcess(4);
			activity.startActivity(intent);
			activity.finish();
		} else {
			showShortToast(activity, this.result.userMsg);
		}
	}
}
