/*
 * Walks the main screen through its side menu. The steps are the home tab with its default city, a
 * jump from a home entry to the cinema tab, two round trips to the film tab, a city change through
 * the account tab's locate screen, and the double back press that exits. Fragment switches are
 * posted to the main looper, so each click is followed by idling it. List contents load
 * asynchronously, so their counts are polled with UiWait.
 */
package com.iflytek.aimovie.widgets.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.TestServer;
import com.iflytek.aimovie.UiWait;
import com.iflytek.aimovie.widgets.frag.cinema.AiCinemaFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AiMainActivityTest {

	private static int hotFilms(AiMainActivity main) {
		// FragmentPagerAdapter tags each page fragment as android:switcher:<pager id>:<position>,
		// so page 0 of the film pager is looked up by that tag.
		Fragment hot = main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.ai_film_viewpager + ":0");
		// Returns 0 while the page or its view does not exist yet, which lets UiWait poll from the
		// first click on without a NullPointerException.
		return hot == null || hot.getView() == null ? 0
				: ((GridView) hot.getView().findViewById(R.id.ai_film_future_grid)).getAdapter().getCount();
	}

	@Test
	public void showsTheCityAndTheHomeEntriesSwitchesTabsAndLeavesOnTheSecondBack() throws Exception {
		TestServer.start();
		AiMainActivity activity = StartScreens.main("");
		TextView city = (TextView) activity.findViewById(R.id.def_city);
		assertEquals("合肥", city.getText().toString());
		assertEquals(R.id.side_menu_home, ((RadioGroup) activity.findViewById(R.id.side_menu_group)).getCheckedRadioButtonId());
		assertEquals("热映电影", ((TextView) activity.findViewById(R.id.main_goto_film)).getText().toString());

		activity.findViewById(R.id.main_goto_cinema).performClick();
		// Runs the posted fragment transaction, so the radio group and content frame show the
		// cinema tab before they are checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(R.id.side_menu_cinema, ((RadioGroup) activity.findViewById(R.id.side_menu_group)).getCheckedRadioButtonId());
		assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof AiCinemaFragment);

		ListView cinemas = (ListView) activity.findViewById(R.id.ai_cinema_list);
		// The default city has two cinemas. This captured list view is checked again after the
		// city change.
		UiWait.until(() -> cinemas.getCount() == 2);
		// The second entry into the film tab must fill the hot-film grid again, not only the first
		// entry.
		for (int i = 0; i < 2; i++) {
			activity.findViewById(R.id.side_menu_film).performClick();
			UiWait.until(() -> hotFilms(activity) > 0);
			activity.findViewById(R.id.side_menu_home).performClick();
			shadowOf(Looper.getMainLooper()).idle();
		}
		activity.findViewById(R.id.side_menu_account).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		activity.findViewById(R.id.item_locate).performClick();
		LocateActivity locate = StartScreens.next(activity, LocateActivity.class);
		ListView cities = (ListView) locate.findViewById(R.id.locate_lstCity);
		UiWait.until(() -> cities.getAdapter() != null);
		// Clicks the second city row. The cinema tab then reloads to the single cinema 首都电影院.
		cities.getAdapter().getView(1, null, cities).performClick();
		activity.findViewById(R.id.side_menu_cinema).performClick();
		UiWait.until(() -> cinemas.getCount() == 1);
		assertEquals("首都电影院", ((TextView) cinemas.getAdapter().getView(0, null, cinemas).findViewById(R.id.session_title)).getText().toString());

		// The first back press only shows a toast and keeps the activity alive; the second press
		// finishes it.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("再按一次返回键退出", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(activity.isFinishing());
	}
}
