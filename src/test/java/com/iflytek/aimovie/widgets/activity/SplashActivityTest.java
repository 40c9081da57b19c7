/*
 * Runs the splash screen's start against the stub server. It covers loading the cities and
 * choosing the next screen, retrying a failed update check, and offering, downloading and
 * installing a newer version. Each test starts from the launcher through StartScreens.splash. The
 * update tests insert a version row newer than the app, so the server offers it.
 */
package com.iflytek.aimovie.widgets.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.TestServer;
import com.iflytek.aimovie.UiWait;
import com.iflytek.aimovie.stub.StubServer;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

	private static SplashActivity startAndAccept(String areaId) throws Exception {
		// An empty login with the given area id; an empty area id sends the splash to the city
		// choice.
		return StartScreens.splash(StartScreens.launcher(), "", areaId, R.id.cancel_using);
	}

	private static SplashActivity startWithANewerVersion(StubServer server) throws Exception {
		Map<String, String> version = new LinkedHashMap<String, String>();
		// The offer dialog's title and message are built from this row's name and description.
		version.put("versionCode", "2");
		version.put("name", "2.0");
		version.put("desc", "新增智慧选座");
		server.insert("version", version);
		SplashActivity splash = startAndAccept("340100");
		// The offer arrives as an alert dialog once the check completes.
		UiWait.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		return splash;
	}

	@Test
	public void loadsTheCitiesAndGoesToTheCityChoiceWhenNoCityIsChosen() throws Exception {
		TestServer.start();
		SplashActivity splash = startAndAccept("");
		UiWait.until(splash::isFinishing);
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(LocateActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(next.getBooleanExtra("FromSplash", false));
		// The progress bar ends at 4, and the three cities are cached in the app.
		assertEquals(4, splash.progress.getProgress());
		assertEquals(3, splash.getGlobalApp().getCachedList().size());
	}

	@Test
	public void anUnreachableServerOffersRetryWhichGoesOnToTheMainScreen() throws Exception {
		TestServer.start();
		// setProperty returns the previous address, which is put back right after the start, so
		// only this splash's update check goes to the unreachable port.
		String live = System.setProperty("aimovie.server", "http://127.0.0.1:1");
		SplashActivity splash = startAndAccept("340100");
		System.setProperty("aimovie.server", live);
		UiWait.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("检查更新失败，请检查网络", shadowOf(dialog).getMessage().toString());
		// The failure dialog's negative button exits and its positive button retries.
		assertEquals("退出", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());

		// The stub server starts again so the retry reaches it; with an area already chosen, the
		// splash then goes on to the main screen.
		TestServer.start();
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		UiWait.until(splash::isFinishing);
		assertEquals(AiMainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aNewerVersionOffersTheUpdateWhichDownloadsAndOpensTheInstaller() throws Exception {
		StubServer server = TestServer.start();
		SplashActivity splash = startWithANewerVersion(server);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("发现新版本 2.0", shadowOf(dialog).getTitle().toString());
		assertEquals("新增智慧选座", shadowOf(dialog).getMessage().toString());

		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		UiWait.until(() -> shadowOf(splash).peekNextStartedActivity() != null);
		Intent install = shadowOf(splash).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		// The installer is opened with the Android package archive MIME type.
		assertEquals("application/vnd.android.package-archive", install.getType());
	}

	@Test
	public void aFailedDownloadClosesItsProgressAndOffersRetry() throws Exception {
		StubServer server = TestServer.start();
		startWithANewerVersion(server);
		AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
		// Emptying the version table before the download is accepted makes the download fail.
		server.rows("version").clear();
		offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		UiWait.until(() -> "检查更新失败，请检查网络".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
		// No progress dialog may still be showing after the failure.
		for (Dialog shown : ShadowDialog.getShownDialogs()) {
			assertFalse(shown instanceof ProgressDialog && shown.isShowing());
		}
	}
}
