package com.iflytek.aimovie.widgets.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.iflytek.aimovie.TestServer;
import com.iflytek.aimovie.UiWait;
import com.iflytek.aimovie.core.ActivityNavigator;
import com.iflytek.aimovie.core.GlobalApp;
import com.iflytek.aimovie.core.UserPrefs;
import com.iflytek.aimovie.service.domain.info.CinemaInfo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Opens the cinema screens the way the app does: a cinema row's ActivityNavigator.startCinemaDetail. */
public final class CinemaScreens {

	/** The loaded cinema detail of the cinema, as the cinema tab's row opens it. */
	public static AiCinemaDetailActivity detail(String cinemaId, String loginNum) throws Exception {
		TestServer.start();
		GlobalApp.getInstance(RuntimeEnvironment.getApplication());
		UserPrefs.getInstance().setArea("310100", "上海");
		UserPrefs.getInstance().setLoginNum(loginNum);
		CinemaInfo row = new CinemaInfo();
		row.cinemaId = cinemaId;
		Activity host = Robolectric.setupActivity(Activity.class);
		ActivityNavigator.startCinemaDetail(host, row);
		Intent intent = shadowOf(host).getNextStartedActivity();
		AiCinemaDetailActivity detail = Robolectric.buildActivity(AiCinemaDetailActivity.class, intent).setup().get();
		UiWait.until(() -> detail.mCinemaSimpleInfo != null);
		return detail;
	}

	/** The Intent the cinema detail's book button starts. */
	public static Intent booking(String cinemaId, String loginNum) throws Exception {
		AiCinemaDetailActivity detail = detail(cinemaId, loginNum);
		detail.mHolder.btnBooking.performClick();
		return shadowOf(detail).getNextStartedActivity();
	}
}
