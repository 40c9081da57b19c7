package com.iflytek.aimovie.widgets.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.TestServer;
import com.iflytek.aimovie.core.ActivityNavigator;
import com.iflytek.aimovie.core.GlobalApp;
import com.iflytek.aimovie.core.UserPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SucceedActActivityTest {

	@Test
	public void showsTheOrderAndGoesBackHome() throws Exception {
		TestServer.start();
		GlobalApp.getInstance(RuntimeEnvironment.getApplication());
		UserPrefs.getInstance().setLoginNum("");
		Activity payScreen = Robolectric.buildActivity(Activity.class).setup().get();
		ActivityNavigator.showActSucceed(payScreen, "O20261214001", "A001");
		Intent intent = shadowOf(payScreen).getNextStartedActivity();
		SucceedActActivity activity = Robolectric.buildActivity(SucceedActActivity.class, intent).setup().get();
		assertEquals("O20261214001", ((TextView) activity.findViewById(R.id.succed_orderId)).getText().toString());
		activity.findViewById(R.id.btn_share).performClick();
		assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
		activity.findViewById(R.id.auto_back).performClick();
		assertTrue(activity.isFinishing());
	}
}
