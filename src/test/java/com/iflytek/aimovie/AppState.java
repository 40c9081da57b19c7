/*
 * Resets the app singleton between tests: fresh clears GlobalApp's static instance by reflection
 * so getInstance builds a new one on the current test's application, then stores the given login
 * number.
 */
package com.iflytek.aimovie;

import com.iflytek.aimovie.core.GlobalApp;
import com.iflytek.aimovie.core.UserPrefs;

import java.lang.reflect.Field;

import org.robolectric.RuntimeEnvironment;

/** Fresh app state per test (GlobalApp on this test's application). */
public final class AppState {

	/** GlobalApp set up anew on this test's application, with the given login number ("" = logged out). */
	public static GlobalApp fresh(String loginNum) throws Exception {
		Field f = GlobalApp.class.getDeclaredField("instance");
		f.setAccessible(true);
		// Without this, the static field would keep the previous test's GlobalApp, bound to that
		// test's application.
		f.set(null, null);
		GlobalApp app = GlobalApp.getInstance(RuntimeEnvironment.getApplication());
		UserPrefs.getInstance().setLoginNum(loginNum);
		return app;
	}
}
