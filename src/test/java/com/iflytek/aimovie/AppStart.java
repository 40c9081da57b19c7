package com.iflytek.aimovie;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.iflytek.aimovie.core.GlobalApp;
import com.iflytek.aimovie.core.UserPrefs;
import com.iflytek.aimovie.widgets.activity.AcceptUseActivity;
import com.iflytek.aimovie.widgets.activity.AiMainActivity;
import com.iflytek.aimovie.widgets.activity.LocateActivity;
import com.iflytek.aimovie.widgets.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * The start (README): the stub server, then SplashActivity as the launcher starts it, the terms, the city
 * choice, and the main screen, whose texts it prints.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	public void start() throws Exception {
		System.out.println("stub server on " + TestServer.start().port());
		GlobalApp.getInstance(RuntimeEnvironment.getApplication());
		UserPrefs.getInstance().setArea("", "");
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		ShadowActivity.IntentForResult terms = shadowOf(splash).getNextStartedActivityForResult();
		AcceptUseActivity accept = Robolectric.buildActivity(AcceptUseActivity.class, terms.intent).setup().get();
		accept.findViewById(R.id.cancel_using).performClick();
		shadowOf(splash).receiveResult(terms.intent, shadowOf(accept).getResultCode(), null);
		UiWait.until(splash::isFinishing);

		LocateActivity locate = Robolectric.buildActivity(LocateActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
		ListView cities = (ListView) locate.findViewById(R.id.locate_lstCity);
		UiWait.until(() -> cities.getAdapter() != null);
		cities.getAdapter().getView(0, null, cities).performClick();

		Activity main = Robolectric.buildActivity(AiMainActivity.class, shadowOf(locate).getNextStartedActivity()).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("== " + main.getClass().getSimpleName());
		print(main.findViewById(android.R.id.content));
	}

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
