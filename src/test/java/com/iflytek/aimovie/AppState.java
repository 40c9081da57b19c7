package com.iflytek.aimovie;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.iflytek.aimovie.core.GlobalApp;
import com.iflytek.aimovie.core.UserPrefs;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import org.robolectric.RuntimeEnvironment;

/** Fresh app state per test (GlobalApp on this test's application) and waiting for BackgroundTask's worker. */
public final class AppState {

	/** GlobalApp set up anew on this test's application, with the given login number ("" = logged out). */
	public static GlobalApp fresh(String loginNum) throws Exception {
		Field f = GlobalApp.class.getDeclaredField("instance");
		f.setAccessible(true);
		f.set(null, null);
		GlobalApp app = GlobalApp.getInstance(RuntimeEnvironment.getApplication());
		UserPrefs.getInstance().setLoginNum(loginNum);
		return app;
	}

	/** Lets the worker thread and the UI callbacks run until the condition holds (10 s at most). */
	public static void waitFor(Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 600; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) {
				return;
			}
			Thread.sleep(50);
		}
		throw new AssertionError("timed out");
	}
}
