/*
 * Drives the city choice screen through both of its entries against the stub server. On the first
 * start the splash hands over to it, and a pick opens the main screen. From the main screen's city
 * button a pick only closes the screen. The second test also makes the first city load fail, so
 * the retry path runs before the list appears.
 */
package com.iflytek.aimovie.widgets.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.TestServer;
import com.iflytek.aimovie.UiWait;
import com.iflytek.aimovie.core.UserPrefs;
import com.iflytek.aimovie.service.remote.MovieApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocateActivityTest {

	@Test
	public void theFirstStartListsTheCitiesAndAPickGoesOnToTheMainScreen() throws Exception {
		TestServer.start();
		SplashActivity splash = StartScreens.splash(StartScreens.launcher(), "", "", R.id.cancel_using);
		// Waits for the splash to finish before taking the city screen it started.
		UiWait.until(splash::isFinishing);
		LocateActivity activity = StartScreens.next(splash, LocateActivity.class);
		ListView list = (ListView) activity.findViewById(R.id.locate_lstCity);
		UiWait.until(() -> list.getAdapter() != null);
		assertEquals(3, list.getAdapter().getCount());
		assertEquals("合肥", list.getAdapter().getItem(0));
		assertEquals(View.GONE, activity.findViewById(R.id.locate_main_title).getVisibility());

		// Row 2 of the three is the city whose area id and name the prefs then hold.
		list.getAdapter().getView(2, null, list).performClick();
		assertEquals("310100", UserPrefs.getInstance().areaId);
		assertEquals("上海", UserPrefs.getInstance().areaName);
		assertEquals(AiMainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void theMainScreensCityStarsTheCurrentOneAndRetriesAFailedLoad() throws Exception {
		TestServer.start();
		AiMainActivity main = StartScreens.main("");
		main.getGlobalApp().clearCache();
		// Pointing MovieApi at a local port with no listener makes the city load fail. The screen
		// then sets the retry view's click listener that the wait below looks for.
		MovieApi.configure("YOUR_SECRET", "http://127.0.0.1:1/PubInterface/COLService.asmx", "YOUR_CTI_CREDENTIAL", "YOUR_CTI_CREDENTIAL");
		main.findViewById(R.id.def_city).performClick();
		LocateActivity activity = StartScreens.next(main, LocateActivity.class);
		View retry = activity.findViewById(R.id.ai_loading_mgr);
		UiWait.until(retry::hasOnClickListeners);
		assertEquals(View.GONE, activity.findViewById(R.id.locate_title).getVisibility());

		// Starting the stub server again before the retry lets the second load succeed.
		TestServer.start();
		retry.performClick();
		ListView list = (ListView) activity.findViewById(R.id.locate_lstCity);
		UiWait.until(() -> list.getAdapter() != null);
		// On this path the current city's row carries a star prefix.
		assertEquals("★合肥", list.getAdapter().getItem(0));
		list.getAdapter().getView(1, null, list).performClick();
		assertEquals("北京", UserPrefs.getInstance().areaName);
		assertTrue(activity.isFinishing());
		// Picked from the main screen, the choice only finishes this screen and starts no other.
		assertEquals(null, shadowOf(activity).getNextStartedActivity());
	}
}
