/*
 * Checks that choosing to leave from the splash's alert dialog makes the app record a client log
 * on the stub server before the process exits. The splash is built under a swapped server
 * property, with its terms answered by the cancel button. Once its dialog shows, a NoExit security
 * manager turns System.exit into a SecurityException whose message carries the status. The test
 * then reads the logged entry's fields back from the stub server.
 */
package com.iflytek.aimovie.widgets.activity;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.TestServer;
import com.iflytek.aimovie.UiWait;
import com.iflytek.aimovie.stub.StubServer;

import java.security.Permission;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashExitTest {

	/** Stops System.exit so the test can see the process would end. */
	static final class NoExit extends SecurityManager {
		/**
		 * Allows every permission except exit, so ordinary test code keeps working and this
		 * manager can be removed again in the finally block.
		 */
		@Override
		public void checkPermission(Permission perm) {
		}

		@Override
		public void checkExit(int status) {
			// The message carries the status, e.g. System.exit(0) gives "exit 0", which the test
			// compares against.
			throw new SecurityException("exit " + status);
		}
	}

	@Test
	public void exitFromTheSplashSendsTheClientLogFirst() throws Exception {
		StubServer server = TestServer.start();
		// setProperty returns the previous value, kept in live and put back right after the splash
		// is built, so only the splash's start sees the other address.
		String live = System.setProperty("aimovie.server", "http://127.0.0.1:1");
		StartScreens.splash(StartScreens.launcher(), "13900000061", "340100", R.id.cancel_using);
		System.setProperty("aimovie.server", live);
		UiWait.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		TestServer.start();
		System.setSecurityManager(new NoExit());
		String exit = null;
		try {
			ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
			// The condition never holds, so this block ends only by an exception; the one expected
			// is the SecurityException thrown by the exit.
			UiWait.until(() -> false);
		} catch (SecurityException e) {
			exit = e.getMessage();
		} finally {
			// Removed in finally so later tests in the same JVM run without it, whether or not the
			// exit happened.
			System.setSecurityManager(null);
		}
		assertEquals("exit 0", exit);
		// Looks up the clientLog record for the exit action; its number, area name and other
		// fields come from the user and area the splash was started with.
		Map<String, String> log = server.find("clientLog", "action", "退出客户端");
		assertEquals("13900000061", log.get("line1Num"));
		assertEquals("1.0", log.get("clientVersion"));
		assertEquals("系统", log.get("level"));
		assertEquals("合肥", log.get("remark"));
	}
}
