/*
 * Runs the app's start path end to end under Robolectric against the stub server. The launcher
 * intent goes into the splash, the terms are accepted, and the first city is picked on the locate
 * screen. The main screen then opens, and its visible texts are printed for reading rather than
 * asserted.
 */
package com.iflytek.aimovie;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.iflytek.aimovie.widgets.activity.AiMainActivity;
import com.iflytek.aimovie.widgets.activity.LocateActivity;
import com.iflytek.aimovie.widgets.activity.SplashActivity;
import com.iflytek.aimovie.widgets.activity.StartScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start (README): the stub server, then SplashActivity as the launcher starts it, the terms, the city
 * choice, and the main screen, whose texts it prints.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	public void start() throws Exception {
		System.out.println("stub server on " + TestServer.start().port());
		// With an empty login number and an empty area, the splash is driven through the terms by
		// clicking cancel_using, the button that accepts them. Having no area, it hands over to
		// LocateActivity next.
		SplashActivity splash = StartScreens.splash(StartScreens.launcher(), "", "", R.id.cancel_using);
		UiWait.until(splash::isFinishing);

		LocateActivity locate = StartScreens.next(splash, LocateActivity.class);
		ListView cities = (ListView) locate.findViewById(R.id.locate_lstCity);
		UiWait.until(() -> cities.getAdapter() != null);
		// Builds the row view for position 0 and clicks it, so the first city of the list is
		// chosen.
		cities.getAdapter().getView(0, null, cities).performClick();

		Activity main = StartScreens.next(locate, AiMainActivity.class);
		// Drains the main looper so work the main screen posted while starting has run before its
		// views are printed.
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("== " + main.getClass().getSimpleName());
		print(main.findViewById(android.R.id.content));
	}

	/**
	 * Walks the view tree depth first and prints each visible TextView's text. A view that is GONE
	 * or INVISIBLE ends the walk for its whole subtree.
	 */
	private static void print(View view) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			System.out.println(((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
