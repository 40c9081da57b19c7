/*
 * Test helpers that drive the app's start-up chain the way a user reaches each screen. The
 * launcher Intent builds the splash, the splash's terms screen is answered and its result handed
 * back, and later helpers walk on to the main screen, the account tab and the login screen. Each
 * step takes the Intent the previous activity started from its Robolectric shadow and builds the
 * next activity from it with setup(), so every helper relies on the one before it having started
 * exactly that screen. redirectPage takes another path, from a seeded activity link through its
 * detail screen to a web page.
 */
package com.iflytek.aimovie.widgets.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.iflytek.aimovie.AppState;
import com.iflytek.aimovie.R;
import com.iflytek.aimovie.UiWait;
import com.iflytek.aimovie.core.UserPrefs;
import com.iflytek.aimovie.core.model.ActivityLink;
import com.iflytek.aimovie.stub.StubServer;
import com.iflytek.aimovie.widgets.ShellActivity;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Opens the screens the way the app does: the launcher's Intent, the splash and its terms, the main screen, its tabs. */
public final class StartScreens {
	/**
	 * Names SplashActivity explicitly and adds the MAIN action and LAUNCHER category a home screen
	 * would send.
	 */
	public static Intent launcher() {
		return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
	}

	/** The splash the Intent starts for a user ("" = none) in an area ("" = none chosen), its terms answered with a button. */
	public static SplashActivity splash(Intent launch, String loginNum, String areaId, int termsButton) throws Exception {
		AppState.fresh(loginNum);
		// An empty areaId gets an empty name; any other id is stored with 合肥 as its name, e.g.
		// "340100" gives ("340100", "合肥").
		UserPrefs.getInstance().setArea(areaId, areaId.equals("") ? "" : "合肥");
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
		// Drains the main looper so anything the splash posted during start-up has run before its
		// started activities are read.
		shadowOf(Looper.getMainLooper()).idle();
		ShadowActivity.IntentForResult terms = shadowOf(splash).getNextStartedActivityForResult();
		// Cleared so that later next() calls on the splash see the screen it starts after the
		// terms, not the terms Intent again.
		shadowOf(splash).clearNextStartedActivities();
		AcceptUseActivity accept = Robolectric.buildActivity(AcceptUseActivity.class, terms.intent).setup().get();
		// The terms screen may already be finishing after setup; the button is clicked only when
		// it is still open, and either way its result code is passed back.
		if (!accept.isFinishing()) {
			accept.findViewById(termsButton).performClick();
		}
		// Delivers the terms screen's result code to the splash as an activity result would
		// arrive, with no data Intent.
		shadowOf(splash).receiveResult(terms.intent, shadowOf(accept).getResultCode(), null);
		return splash;
	}

	/** The main screen the splash goes on to (area 合肥). */
	public static AiMainActivity main(String loginNum) throws Exception {
		SplashActivity splash = splash(launcher(), loginNum, "340100", R.id.cancel_using);
		// Waits until the splash has finished before reading which screen it started.
		UiWait.until(splash::isFinishing);
		return next(splash, AiMainActivity.class);
	}

	/** The main screen with its side menu's account entry (我的) clicked. */
	public static AiMainActivity accountTab(String loginNum) throws Exception {
		AiMainActivity main = main(loginNum);
		main.findViewById(R.id.side_menu_account).performClick();
		// Lets 300 ms of main-looper time pass so work the click scheduled with a delay has run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		return main;
	}

	/** The login screen (UserLoginActivity) as the account tab's photo opens it. */
	public static UserLoginActivity login(String loginNum) throws Exception {
		AiMainActivity main = accountTab(loginNum);
		main.findViewById(R.id.photo).performClick();
		return next(main, UserLoginActivity.class);
	}

	/** The web page an ended activity (A003, seeded) redirects to, opened as its information link opens it. */
	public static ShellActivity redirectPage(StubServer server, String url) throws Exception {
		// Edits the stub server's A003 record before the link opens it, so the detail screen loads
		// the given url.
		server.find("activity", "activityId", "A003").put("redirectUrl", url);
		new ActivityLink("A003").open(RuntimeEnvironment.getApplication());
		ActDetailActivity detail = Robolectric.buildActivity(ActDetailActivity.class,
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
		// Waits for the detail screen to finish, after which the Intent it started is the redirect
		// page's.
		UiWait.until(detail::isFinishing);
		return next(detail, ShellActivity.class);
	}

	/** The screen built from the Intent the given one started last. */
	public static <T extends Activity> T next(Activity from, Class<T> type) {
		// getNextStartedActivity takes the next started Intent off the shadow's queue, so
		// successive calls move on one screen at a time.
		return Robolectric.buildActivity(type, shadowOf(from).getNextStartedActivity()).setup().get();
	}
}
