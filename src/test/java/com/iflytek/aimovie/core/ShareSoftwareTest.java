package com.iflytek.aimovie.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.iflytek.aimovie.AppState;
import com.iflytek.aimovie.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShareSoftwareTest {
	private Activity account;

	@Before
	public void setUp() throws Exception {
		TestServer.start();
		account = Robolectric.setupActivity(Activity.class);
	}

	@Test
	public void shareTheAppWithTheServersText() throws Exception {
		AppState.fresh("13900000061");
		ActivityNavigator.shareSoftware(account);
		AppState.waitFor(() -> shadowOf(account).peekNextStartedActivity() != null);
		Intent chooser = shadowOf(account).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(text, text.startsWith("我在用爱电影手机选座购票，推荐给你：aimovie-download?m="));
	}

	@Test
	public void shareNeedsALogin() throws Exception {
		AppState.fresh("");
		ActivityNavigator.shareSoftware(account);
		assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(account).getNextStartedActivity());
	}
}
