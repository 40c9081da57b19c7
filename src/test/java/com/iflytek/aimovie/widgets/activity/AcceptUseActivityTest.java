/*
 * Checks the terms step of the start. The splash, logged out, starts AcceptUseActivity for a
 * result. The terms screen shows the text and its buttons, and cancel_using finishes it with
 * RESULT_OK. Clicking cancel instead ends the whole start.
 */
package com.iflytek.aimovie.widgets.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.iflytek.aimovie.AppState;
import com.iflytek.aimovie.R;
import com.iflytek.aimovie.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class AcceptUseActivityTest {

	@Test
	public void theSplashShowsTheTermsAndAcceptingAnswersOk() throws Exception {
		TestServer.start();
		AppState.fresh("");
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, StartScreens.launcher()).setup().get();
		// Drains the main looper so the splash has started its next screen.
		shadowOf(Looper.getMainLooper()).idle();
		// The splash starts the terms screen for a result; that intent is reused to build the
		// terms activity by hand.
		ShadowActivity.IntentForResult terms = shadowOf(splash).getNextStartedActivityForResult();
		AcceptUseActivity activity = Robolectric.buildActivity(AcceptUseActivity.class, terms.intent).setup().get();
		assertTrue(((TextView) activity.findViewById(R.id.content)).getText().toString().startsWith("爱电影使用条款"));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.action_panel).getVisibility());
		// cancel_using is the accepting button: it finishes the terms screen with RESULT_OK.
		activity.findViewById(R.id.cancel_using).performClick();
		assertTrue(activity.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
	}

	@Test
	public void refusingEndsTheStart() throws Exception {
		TestServer.start();
		// The area 340100 is set and the terms are refused with R.id.cancel, so the splash
		// finishes and starts no next screen.
		SplashActivity splash = StartScreens.splash(StartScreens.launcher(), "", "340100", R.id.cancel);
		assertTrue(splash.isFinishing());
		assertNull(shadowOf(splash).getNextStartedActivity());
	}
}
