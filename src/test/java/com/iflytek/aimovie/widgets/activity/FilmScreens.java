package com.iflytek.aimovie.widgets.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.iflytek.aimovie.TestServer;
import com.iflytek.aimovie.core.ActivityNavigator;
import com.iflytek.aimovie.core.GlobalApp;
import com.iflytek.aimovie.core.UserPrefs;
import com.iflytek.aimovie.service.domain.info.FilmInfo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Opens the film screens the way the app does: a poster click's ActivityNavigator.startFilmDetail. */
public final class FilmScreens {
	public static FilmInfo film(String id) {
		FilmInfo film = new FilmInfo();
		film.filmId = id;
		film.filmName = "";
		return film;
	}

	/** The Intent the app builds to open a film's detail; the user logged in or not. */
	public static Intent detailIntent(String filmId, String loginNum) throws Exception {
		TestServer.start();
		GlobalApp.getInstance(RuntimeEnvironment.getApplication());
		UserPrefs.getInstance().setArea("310100", "上海");
		UserPrefs.getInstance().setLoginNum(loginNum);
		UserPrefs.getInstance().setUserIid(loginNum.equals("") ? "" : "U0001");
		Activity host = Robolectric.setupActivity(Activity.class);
		ActivityNavigator.startFilmDetail(host, film(filmId), false);
		return shadowOf(host).getNextStartedActivity();
	}

	/** The detail screen, loaded; then the Intent its button with the given id starts. */
	public static Intent fromDetail(String filmId, String loginNum, int buttonId) throws Exception {
		AiFilmDetailActivity detail = Robolectric.buildActivity(AiFilmDetailActivity.class,
				detailIntent(filmId, loginNum)).setup().get();
		com.iflytek.aimovie.UiWait.until(() -> detail.mFilmDetail.director != null);
		detail.findViewById(buttonId).performClick();
		return shadowOf(detail).getNextStartedActivity();
	}
}
