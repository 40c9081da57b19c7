/*
 * Drives the push receiver with the broadcasts the push service sends. It covers registration
 * through the splash, a notification click with the main screen in front, a click with the app
 * closed, and a plain message. Each test starts from a reset stub server and a fresh GlobalApp
 * logged in as 13900000061. It then checks the server's push and pushReport rows and the screens
 * that were started.
 */
package com.iflytek.aimovie.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.baidu.android.pushservice.PushConstants;
import com.baidu.android.pushservice.PushManager;
import com.iflytek.aimovie.AppState;
import com.iflytek.aimovie.R;
import com.iflytek.aimovie.TestServer;
import com.iflytek.aimovie.UiWait;
import com.iflytek.aimovie.core.UserPrefs;
import com.iflytek.aimovie.stub.StubServer;
import com.iflytek.aimovie.widgets.activity.AiMainActivity;
import com.iflytek.aimovie.widgets.activity.InformationDetailActivity;
import com.iflytek.aimovie.widgets.activity.SplashActivity;
import com.iflytek.aimovie.widgets.activity.StartScreens;

import java.util.Collections;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PushReceiverTest {
	/**
	 * Custom content of a tapped notification: message id M7, plus the pair info and I002 that
	 * leads to InformationDetailActivity.
	 */
	private static final String CLICKED = "{\"msgID\":\"M7\",\"customContentKey\":\"info\",\"customContentValue\":\"I002\"}";
	private StubServer server;
	private Application app;

	@Before
	public void setUp() throws Exception {
		server = TestServer.start();
		// Logged in, so the binding and the reports are tied to this mobile.
		AppState.fresh("13900000061");
		app = RuntimeEnvironment.getApplication();
	}

	/** What the push service sends when the user taps a notification. */
	private void click() {
		Intent intent = new Intent("com.baidu.android.pushservice.action.notification.CLICK");
		// Setting the package confines the broadcast to this app's receivers.
		intent.setPackage(app.getPackageName());
		intent.putExtra("custom_content", CLICKED);
		app.sendBroadcast(intent);
		// Receivers run on the main looper, so idling delivers the broadcast before click()
		// returns.
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	@Test
	public void theSplashBindsAndTheServerRecordsTheChannel() throws Exception {
		// Only create() runs; that alone makes the splash start the push binding whose channel the
		// server records.
		Robolectric.buildActivity(SplashActivity.class, StartScreens.launcher()).create();
		// The binding and its upload are asynchronous, so the test waits until the push row with
		// this channel appears.
		UiWait.until(() -> server.find("push", "channelId", "channel-com.iflytek.aimovie") != null);
		Map<String, String> push = server.find("push", "channelId", "channel-com.iflytek.aimovie");
		assertEquals("13900000061", push.get("mobile"));
		// The appId sent is the API key the app passes to the push service.
		assertEquals("YOUR_PUSH_API_KEY", push.get("appId"));
	}

	@Test
	public void aClickWithTheMainScreenInFrontReportsTheMessage() throws Exception {
		// Stores the area the splash would otherwise ask for, as it would be on a phone already in
		// use.
		UserPrefs.getInstance().setArea("340100", "合肥");
		// Starts push work as the running app would have, so the receiver has a channel id to
		// report with.
		PushManager.startWork(app, PushConstants.LOGIN_TYPE_API_KEY, "YOUR_PUSH_API_KEY");
		ActivityManager.RunningTaskInfo main = new ActivityManager.RunningTaskInfo();
		main.baseActivity = new ComponentName(app, "com.iflytek.aimovie.widgets.activity.AiMainActivity");
		// The shadow task list puts AiMainActivity at the base of the running task, so the
		// receiver treats the app as open.
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(main));
		click();
		UiWait.until(() -> server.find("pushReport", "msgId", "M7") != null);
		// The report carries the channel id from the binding started above.
		assertEquals("channel-com.iflytek.aimovie", server.find("pushReport", "msgId", "M7").get("channelId"));
		UiWait.until(() -> shadowOf(app).peekNextStartedActivity() != null);
		// The message's info pair opens InformationDetailActivity from the application context.
		assertEquals(InformationDetailActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aClickWithTheAppClosedStartsTheSplashWithTheMessage() throws Exception {
		// No task list is set here, so the app counts as closed.
		click();
		// The splash start happens inside click(), so no wait is needed before reading it.
		Intent started = shadowOf(app).getNextStartedActivity();
		assertEquals(SplashActivity.class.getName(), started.getComponent().getClassName());
		// The raw custom content reaches the splash unchanged in the "broadcast" extra.
		assertEquals(CLICKED, started.getStringExtra("broadcast"));
		// the splash hands the message to the main screen, which opens it and reports it
		SplashActivity splash = StartScreens.splash(started, "13900000061", "340100", R.id.cancel_using);
		UiWait.until(splash::isFinishing);
		StartScreens.next(splash, AiMainActivity.class);
		// The report is sent only once the main screen handles the message, so the test waits for
		// it.
		UiWait.until(() -> server.find("pushReport", "msgId", "M7") != null);
		UiWait.until(() -> shadowOf(app).peekNextStartedActivity() != null);
		assertEquals(InformationDetailActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aPlainMessageIsLogged() {
		// A pass-through message, sent with the MESSAGE action, ends up only in the log under the
		// tag PushReceiver.
		Intent intent = new Intent("com.baidu.android.pushservice.action.MESSAGE");
		intent.setPackage(app.getPackageName());
		intent.putExtra("message_string", "今晚八点首映");
		app.sendBroadcast(intent);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertTrue(ShadowLog.getLogsForTag("PushReceiver").get(0).msg.contains("今晚八点首映"));
	}
}
