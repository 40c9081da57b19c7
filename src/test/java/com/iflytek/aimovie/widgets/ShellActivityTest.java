/*
 * Opens ShellActivity on the stub server's /page/vip page and drives it through Robolectric's
 * shadow WebView, which runs no page. Page callbacks and JavaScript calls are therefore made by
 * hand. The tests cover the title taken from the page and from setTitle, a reload offered after a
 * load error, openAct through the HANDLE bridge, and leaving by the back key.
 */
package com.iflytek.aimovie.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.iflytek.aimovie.AppState;
import com.iflytek.aimovie.R;
import com.iflytek.aimovie.TestServer;
import com.iflytek.aimovie.stub.StubServer;
import com.iflytek.aimovie.widgets.activity.AiCinemaDetailActivity;
import com.iflytek.aimovie.widgets.activity.FeedbackActivity;
import com.iflytek.aimovie.widgets.activity.StartScreens;
import com.iflytek.aimovie.widgets.shell.interfaces.IShellScript;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class ShellActivityTest {

	@Test
	public void loadsTheServersPageTakesItsTitleAndReloadsAfterAFailure() throws Exception {
		StubServer server = TestServer.start();
		AppState.fresh("");
		String url = "http://127.0.0.1:" + server.port() + "/page/vip";
		// Reads the page straight over HTTP to confirm the stub serves it with the expected title.
		InputStream in = new URL(url).openStream();
		String html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		assertTrue(html.contains("<title>会员专区</title>"));

		ShellActivity shell = StartScreens.redirectPage(server, url);
		WebView web = (WebView) shell.findViewById(R.id.act_shell_webView);
		ShadowWebView shadow = shadowOf(web);
		// The shell loads exactly the URL it was given.
		assertEquals(url, shadow.getLastLoadedUrl());
		// No page runs, so the title callback is invoked directly.
		shadow.getWebChromeClient().onReceivedTitle(web, "会员专区");
		TextView title = (TextView) shell.findViewById(R.id.act_shell_title_text);
		assertEquals("会员专区", title.getText().toString());
		((IShellScript) shadow.getJavascriptInterface("HANDLE")).setTitle("VIP专区");
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("VIP专区", title.getText().toString());

		View reload = shell.findViewById(R.id.ai_loading_mgr);
		// The error with code -2 comes first, then progress 100 ends the load; only then does the
		// loading view have a click listener.
		shadow.getWebViewClient().onReceivedError(web, -2, "net error", url);
		shadow.getWebChromeClient().onProgressChanged(web, 100);
		assertTrue(reload.hasOnClickListeners());
		reload.performClick();
		// One click gives exactly one reload of the WebView.
		assertEquals(1, shadow.getReloadInvocations());
	}

	@Test
	public void thePageOpensACinemaByIdAndOnlyBackLeavesIt() throws Exception {
		StubServer server = TestServer.start();
		AppState.fresh("");
		ShellActivity shell = StartScreens.redirectPage(server, "http://127.0.0.1:" + server.port() + "/page/vip");
		IShellScript script = (IShellScript) shadowOf((WebView) shell.findViewById(R.id.act_shell_webView)).getJavascriptInterface("HANDLE");
		// The data JSON becomes string extras: KEY_CINEMA_ID set to C001 on the started
		// AiCinemaDetailActivity.
		script.openAct(AiCinemaDetailActivity.class.getName(), "{\"KEY_CINEMA_ID\":\"C001\"}");
		Intent cinema = shadowOf(shell).getNextStartedActivity();
		assertEquals(AiCinemaDetailActivity.class.getName(), cinema.getComponent().getClassName());
		assertEquals("C001", cinema.getStringExtra("KEY_CINEMA_ID"));
		script.openAct(FeedbackActivity.class.getName(), "{}"); // not a screen for pages
		// FeedbackActivity is not opened from pages, so nothing is started.
		assertNull(shadowOf(shell).getNextStartedActivity());

		// A key other than back leaves the shell open.
		shell.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
		assertFalse(shell.isFinishing());
		shell.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(shell.isFinishing());
	}
}
