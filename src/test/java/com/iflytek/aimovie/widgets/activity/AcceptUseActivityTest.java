package com.iflytek.aimovie.widgets.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.core.GlobalApp;
import com.iflytek.aimovie.core.UserPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AcceptUseActivityTest {

	private AcceptUseActivity open() {
		GlobalApp.getInstance(RuntimeEnvironment.getApplication());
		UserPrefs.getInstance().setLoginNum("");
		// The Intent OpenAcceptUseRunnable builds for the splash
		return Robolectric.buildActivity(AcceptUseActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), AcceptUseActivity.class)).setup().get();
	}

	@Test
	public void showsTheTermsAndAcceptingAnswersOk() {
		AcceptUseActivity activity = open();
		assertTrue(((TextView) activity.findViewById(R.id.content)).getText().toString().startsWith("爱电影使用条款"));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.action_panel).getVisibility());
		activity.findViewById(R.id.cancel_using).performClick();
		assertTrue(activity.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
	}

	@Test
	public void refusingClosesWithoutOk() {
		AcceptUseActivity activity = open();
		activity.findViewById(R.id.cancel).performClick();
		assertTrue(activity.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
	}
}
