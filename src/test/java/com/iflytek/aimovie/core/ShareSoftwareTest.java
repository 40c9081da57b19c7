/*
 * Exercises the account tab's share entry. Logged in, the click opens a system chooser whose text
 * comes from the stub server; logged out, it toasts and starts nothing. share() restarts the
 * server and builds the tab for the given login number before clicking.
 */
package com.iflytek.aimovie.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.TestServer;
import com.iflytek.aimovie.UiWait;
import com.iflytek.aimovie.widgets.activity.StartScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShareSoftwareTest {
	/**
	 * Kept in a field so each test can read what the tab started after share() returns.
	 */
	private Activity account;

	/** The account tab's share entry, clicked. */
	private void share(String loginNum) throws Exception {
		TestServer.start();
		account = StartScreens.accountTab(loginNum);
		account.findViewById(R.id.item_share_app).performClick();
	}

	@Test
	public void shareTheAppWithTheServersText() throws Exception {
		share("13900000061");
		// The share text is fetched in the background, so the test waits for the chooser rather
		// than reading it at once.
		UiWait.until(() -> shadowOf(account).peekNextStartedActivity() != null);
		Intent chooser = shadowOf(account).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// ACTION_CHOOSER carries the real send intent in EXTRA_INTENT, so the text is read from
		// that inner intent.
		String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(text, text.startsWith("我在用爱电影手机选座购票，推荐给你：aimovie-download?m="));
	}

	@Test
	public void shareNeedsALogin() throws Exception {
		share("");
		assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
		// The login check ends the click before any intent is built, so nothing was started.
		assertNull(shadowOf(account).getNextStartedActivity());
	}
}
