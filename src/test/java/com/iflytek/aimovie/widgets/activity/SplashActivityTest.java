package com.iflytek.aimovie.widgets.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.iflytek.aimovie.TestServer;
import com.iflytek.aimovie.UiWait;
import com.iflytek.aimovie.core.AppConfig;
import com.iflytek.aimovie.core.GlobalApp;
import com.iflytek.aimovie.core.UserPrefs;
import com.iflytek.aimovie.stub.StubServer;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

	/** Starts the splash as the launcher does and accepts the terms it asks for. */
	private SplashActivity startAndAccept(String areaId) {
		GlobalApp.getInstance(RuntimeEnvironment.getApplication());
		UserPrefs.getInstance().setLoginNum("");
		UserPrefs.getInstance().setArea(areaId, "");
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		ShadowActivity.IntentForResult terms = shadowOf(splash).getNextStartedActivityForResult();
		assertEquals(AcceptUseActivity.class.getName(), terms.intent.getComponent().getClassName());
		shadowOf(splash).clearNextStartedActivities();
		shadowOf(splash).receiveResult(terms.intent, Activity.RESULT_OK, null);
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
		assertEquals(4, splash.progress.getProgress());
		assertEquals(3, splash.getGlobalApp().getCachedList().size());
	}

	@Test
	public void anUnreachableServerOffersRetryWhichGoesOnToTheMainScreen() throws Exception {
		TestServer.start();
		AppConfig.getInstance().clientInterfaceUrl = "http://127.0.0.1:1/ClientInterface.ashx";
		SplashActivity splash = startAndAccept("340100");
		UiWait.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("检查更新失败，请检查网络", shadowOf(dialog).getMessage().toString());
		assertEquals("退出", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());

		TestServer.start();
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		UiWait.until(splash::isFinishing);
		assertEquals(AiMainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aNewerVersionOffersTheUpdateWhichDownloadsAndOpensTheInstaller() throws Exception {
		StubServer server = TestServer.start();
		Map<String, String> version = new LinkedHashMap<String, String>();
		version.put("versionCode", "2");
		version.put("name", "2.0");
		version.put("desc", "新增智慧选座");
		server.insert("version", version);
		SplashActivity splash = startAndAccept("340100");
		UiWait.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("发现新版本 2.0", shadowOf(dialog).getTitle().toString());
		assertEquals("新增智慧选座", shadowOf(dialog).getMessage().toString());

		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		UiWait.until(() -> shadowOf(splash).peekNextStartedActivity() != null);
		Intent install = shadowOf(splash).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
	}
}
