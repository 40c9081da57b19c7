/*
 * Tests the seat choice screen and supplies the helpers that other screen tests use to reach it.
 * pick() walks from a cinema's film list to showing S001 and opens the seat map. open() waits
 * until the seat sale states have loaded. tap() sends a touch to a seat's spot on HallMap. The
 * tests check that free seats toggle while sold seats ignore taps, that a server giving no answer
 * still closes the loading dialog, and that an activity order caps the number of seats.
 */
package com.iflytek.aimovie.widgets.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.TestServer;
import com.iflytek.aimovie.UiWait;
import com.iflytek.aimovie.core.ActivityNavigator;
import com.iflytek.aimovie.core.AppConfig;
import com.iflytek.aimovie.core.GlobalApp;
import com.iflytek.aimovie.core.UserPrefs;
import com.iflytek.aimovie.service.domain.info.ActivityInfo;
import com.iflytek.aimovie.service.domain.info.CinemaInfo;
import com.iflytek.aimovie.service.domain.info.OrderInfo;
import com.iflytek.aimovie.service.domain.info.ShowingInfo;
import com.iflytek.aimovie.service.remote.MovieApi;
import com.iflytek.aimovie.widgets.activity.film.QryFilmByCinemaActivity;
import com.iflytek.aimovie.widgets.HallMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChooseSeatActivityTest {

	@Before
	public void setUp() throws Exception {
		TestServer.start();
		GlobalApp.getInstance(RuntimeEnvironment.getApplication());
		UserPrefs.getInstance().setLoginNum("13800000001");
	}

	/**
	 * The seat choice of showing S001 (hall H01), picked in the showings of cinema C001's first film: the film list
	 * opened by the book button of the cinema tab's first row (合肥), or by an activity's cinema row.
	 */
	static ChooseSeatActivity pick(ActivityInfo act) throws Exception {
		Intent filmList;
		if (act == null) {
			// Opens the main screen on the cinema tab with the current login; its first cinema row
			// then leads to that cinema's detail.
			AiMainActivity main = MainTabs.open("340100", UserPrefs.getInstance().loginNum, R.id.side_menu_cinema);
			AiCinemaDetailActivity detail = Robolectric.buildActivity(AiCinemaDetailActivity.class,
					MainTabs.clickRow(main, (AdapterView<?>) main.findViewById(R.id.ai_cinema_list), 0)).setup().get();
			// The booking button needs the cinema to be loaded, so the test waits for
			// mCinemaSimpleInfo first.
			UiWait.until(() -> detail.mCinemaSimpleInfo != null);
			detail.mHolder.btnBooking.performClick();
			filmList = shadowOf(detail).getNextStartedActivity();
		} else {
			// The activity path skips the cinema screens. A bare CinemaInfo for C001 and a plain
			// host activity are enough for ActivityNavigator to start the film list with the
			// activity attached.
			CinemaInfo cinema = new CinemaInfo();
			cinema.cinemaId = "C001";
			cinema.cinemaName = "星光影城";
			Activity host = Robolectric.setupActivity(Activity.class);
			ActivityNavigator.startCinemaFilmList(host, cinema, act);
			filmList = shadowOf(host).getNextStartedActivity();
		}
		QryFilmByCinemaActivity films = Robolectric.buildActivity(QryFilmByCinemaActivity.class, filmList).setup().get();
		ListView list = (ListView) films.findViewById(R.id.film_list);
		// The film list fills asynchronously; its first row is then clicked through its
		// layout_root view.
		UiWait.until(() -> list.getAdapter().getCount() > 0);
		list.getAdapter().getView(0, null, list).findViewById(R.id.layout_root).performClick();
		AiQryShowActivity shows = Robolectric.buildActivity(AiQryShowActivity.class,
				shadowOf(films).getNextStartedActivity()).setup().get();
		UiWait.until(() -> shows.mShowings.size() == 2);
		ListView rows = (ListView) shows.findViewById(R.id.list_show);
		// Row order is not relied on. Each row's submit tag holds its ShowingInfo, and only the
		// row whose seqNo is S001 is clicked.
		for (int i = 0; i < 2; i++) {
			View submit = rows.getAdapter().getView(i, null, rows).findViewById(R.id.submit);
			if ("S001".equals(((ShowingInfo) submit.getTag()).seqNo)) {
				submit.performClick();
			}
		}
		return open(shadowOf(shows).getNextStartedActivity());
	}

	/** Lets the background tasks and their callbacks run until the seat states have landed. */
	static ChooseSeatActivity open(Intent intent) throws Exception {
		ChooseSeatActivity activity = Robolectric.buildActivity(ChooseSeatActivity.class, intent).setup().get();
		// mSeatSaleInfo stays empty until the seat states arrive, so a non-empty map means the map
		// can take taps.
		UiWait.until(() -> !activity.mSeatSaleInfo.isEmpty());
		return activity;
	}

	/** Taps the seat of row/column number (1-based) on the hall map, where HallMap places it. */
	static void tap(ChooseSeatActivity activity, int row, int col) {
		HallMap map = (HallMap) activity.findViewById(R.id.the_hall);
		// For row 2, column 3 this gives x = 20 + 2*35 + 25 = 115 and y = 60 + 1*35 + 25 = 120.
		float x = 20 + (col - 1) * 35 + 25, y = 60 + (row - 1) * 35 + 25;
		long t = SystemClock.uptimeMillis();
		// A down and an up at the same point, 50 ms apart, are sent straight to onTouchEvent
		// rather than through view dispatch.
		map.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		map.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
	}

	static String seatText(ChooseSeatActivity activity) {
		return ((TextView) activity.findViewById(R.id.txtViewSeatDetail)).getText().toString();
	}

	@Test
	public void picksFreeSeatsAndGoesOnToBooking() throws Exception {
		ChooseSeatActivity activity = pick(null);
		assertEquals("星际穿越", ((TextView) activity.findViewById(R.id.order_film_name)).getText().toString());
		assertEquals("1号厅", ((TextView) activity.findViewById(R.id.order_hall_name)).getText().toString());
		tap(activity, 2, 3);
		tap(activity, 2, 4);
		// Picked seats are shown as row排column列, joined by |.
		assertEquals("2排3列|2排4列", seatText(activity));
		// Row 1, seat 2 is expected to be sold already, so tapping it does not change the
		// selection.
		tap(activity, 1, 2); // sold by the seed: nothing changes
		tap(activity, 2, 4); // a second tap gives the seat back
		assertEquals("2排3列", seatText(activity));
		activity.findViewById(R.id.id_text_booking).performClick();
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(BookingActivity.class.getName(), next.getComponent().getClassName());
		// Only 2:3 remains, because the second tap on 2,4 freed that seat.
		assertEquals("2:3", ((OrderInfo) next.getSerializableExtra("OrderInfo")).seatId);
	}

	@Test
	public void noAnswerForTheUserStateClosesTheLoadingDialog() throws Exception {
		// Reuses the intent of a seat screen that loaded normally, so that only the server address
		// differs.
		Intent intent = pick(null).getIntent();
		AppConfig config = AppConfig.getInstance();
		MovieApi.configure(config.secret, "http://127.0.0.1:1/PubInterface/COLService.asmx", config.account, config.password);
		try {
			ChooseSeatActivity activity = Robolectric.buildActivity(ChooseSeatActivity.class, intent).setup().get();
			// The failed load shows this toast, and the loading dialog must be closed as well.
			UiWait.until(() -> "数据解析失败".equals(ShadowToast.getTextOfLatestToast()));
			assertFalse(activity.dialog.isShowing());
		} finally {
			// Restores the configured server URL, so later tests reach the stub server again.
			MovieApi.configure(config.secret, config.serverUrl, config.account, config.password);
		}
	}

	@Test
	public void anActivityOrderStopsAtTheActivityLimit() throws Exception {
		ActivityInfo act = new ActivityInfo();
		act.id = "A001";
		act.ticketPrice = "19.9";
		// maxCount 1 is the per-order seat limit that the toast below names.
		act.maxCount = "1";
		act.activityCount = 30;
		ChooseSeatActivity activity = pick(act);
		tap(activity, 3, 1);
		// The second seat is refused, so only 3排1列 stays selected.
		tap(activity, 3, 2);
		assertEquals("3排1列", seatText(activity));
		assertEquals("每单最多选1个座位", ShadowToast.getTextOfLatestToast());
	}
}
