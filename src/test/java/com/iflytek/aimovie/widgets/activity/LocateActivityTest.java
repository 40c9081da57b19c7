package com.iflytek.aimovie.widgets.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.TestServer;
import com.iflytek.aimovie.UiWait;
import com.iflytek.aimovie.core.GlobalApp;
import com.iflytek.aimovie.core.UserPrefs;
import com.iflytek.aimovie.service.remote.MovieApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LocateActivityTest {

	private LocateActivity open() throws Exception {
		TestServer.start();
		GlobalApp.getInstance(RuntimeEnvironment.getApplication());
		UserPrefs.getInstance().setArea("110100", "北京");
		// The Intent SplashLoadCallback builds when no area is chosen yet
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), LocateActivity.class).putExtra("FromSplash", true);
		return Robolectric.buildActivity(LocateActivity.class, intent).setup().get();
	}

	@Test
	public void listsTheCitiesWithTheCurrentOneStarredAndAPickGoesOnToTheMainScreen() throws Exception {
		LocateActivity activity = open();
		ListView list = (ListView) activity.findViewById(R.id.locate_lstCity);
		UiWait.until(() -> list.getAdapter() != null);
		assertEquals(3, list.getAdapter().getCount());
		assertEquals("合肥", list.getAdapter().getItem(0));
		assertEquals("★北京", list.getAdapter().getItem(1));
		assertEquals(View.GONE, activity.findViewById(R.id.locate_main_title).getVisibility());

		list.getAdapter().getView(2, null, list).performClick();
		assertEquals("310100", UserPrefs.getInstance().areaId);
		assertEquals("上海", UserPrefs.getInstance().areaName);
		assertEquals(AiMainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void aFailedLoadOffersTheRetryWhichLoadsTheCities() throws Exception {
		TestServer.start();
		MovieApi.configure("YOUR_SECRET", "http://127.0.0.1:1/PubInterface/COLService.asmx", "YOUR_CTI_CREDENTIAL", "YOUR_CTI_CREDENTIAL");
		LocateActivity activity = Robolectric.buildActivity(LocateActivity.class).setup().get();
		View retry = activity.findViewById(R.id.ai_loading_mgr);
		UiWait.until(retry::hasOnClickListeners);
		assertEquals(View.GONE, activity.findViewById(R.id.locate_title).getVisibility());

		TestServer.start();
		retry.performClick();
		ListView list = (ListView) activity.findViewById(R.id.locate_lstCity);
		UiWait.until(() -> list.getAdapter() != null);
		assertEquals(3, list.getAdapter().getCount());
	}
}
