package com.iflytek.aimovie.widgets.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.TestServer;
import com.iflytek.aimovie.core.GlobalApp;
import com.iflytek.aimovie.core.UserPrefs;
import com.iflytek.aimovie.service.domain.info.ActivityInfo;
import com.iflytek.aimovie.service.domain.info.OrderInfo;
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

	/** The showing S001 in hall H01 as ActivityNavigator.startChooseSeat hands it over. */
	static Intent seatIntent(ActivityInfo act) {
		OrderInfo order = new OrderInfo("C001", "L001", "H01", "1号厅", "F001", "S001", "星光影城", "星际穿越",
				"3D", "2026-12-20 19:30", 40.0, 35.0, 5.0, 0.0, 12, 1);
		order.detail = act;
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChooseSeatActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("OrderInfo", order);
		bundle.putBoolean("SmartSeatFlag", false);
		intent.putExtras(bundle);
		return intent;
	}

	/** Lets the background tasks and their callbacks run until the seat states have landed. */
	static ChooseSeatActivity open(Intent intent) throws Exception {
		ChooseSeatActivity activity = Robolectric.buildActivity(ChooseSeatActivity.class, intent).setup().get();
		for (int i = 0; i < 600 && activity.mSeatSaleInfo.isEmpty(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return activity;
	}

	/** Taps the seat of row/column number (1-based) on the hall map, where HallMap places it. */
	static void tap(ChooseSeatActivity activity, int row, int col) {
		HallMap map = (HallMap) activity.findViewById(R.id.the_hall);
		float x = 20 + (col - 1) * 35 + 25, y = 60 + (row - 1) * 35 + 25;
		long t = SystemClock.uptimeMillis();
		map.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		map.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
	}

	static String seatText(ChooseSeatActivity activity) {
		return ((TextView) activity.findViewById(R.id.txtViewSeatDetail)).getText().toString();
	}

	@Test
	public void picksFreeSeatsAndGoesOnToBooking() throws Exception {
		ChooseSeatActivity activity = open(seatIntent(null));
		assertEquals("星际穿越", ((TextView) activity.findViewById(R.id.order_film_name)).getText().toString());
		assertEquals("1号厅", ((TextView) activity.findViewById(R.id.order_hall_name)).getText().toString());
		tap(activity, 2, 3);
		tap(activity, 2, 4);
		assertEquals("2排3列|2排4列", seatText(activity));
		tap(activity, 1, 2); // sold by the seed: nothing changes
		tap(activity, 2, 4); // a second tap gives the seat back
		assertEquals("2排3列", seatText(activity));
		activity.findViewById(R.id.id_text_booking).performClick();
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(BookingActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("2:3", ((OrderInfo) next.getSerializableExtra("OrderInfo")).seatId);
	}

	@Test
	public void anActivityOrderStopsAtTheActivityLimit() throws Exception {
		ActivityInfo act = new ActivityInfo();
		act.maxCount = "1";
		ChooseSeatActivity activity = open(seatIntent(act));
		tap(activity, 3, 1);
		tap(activity, 3, 2);
		assertEquals("3排1列", seatText(activity));
		assertEquals("每单最多选1个座位", ShadowToast.getTextOfLatestToast());
	}
}
