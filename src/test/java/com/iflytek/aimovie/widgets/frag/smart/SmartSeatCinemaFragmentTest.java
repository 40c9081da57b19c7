/*
 * Walks the smart seat flow from the main screen. The entry button starts SmartSeatActivity, whose
 * grid lists films that have showings to come. Choosing a film shows a fragment of cinemas grouped
 * with their showings, and clicking a showing starts the seat map with the smart flag and an
 * OrderInfo built from that showing. It also checks that a cinema with only past showings opens as
 * an empty group that stays collapsed.
 */
package com.iflytek.aimovie.widgets.frag.smart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.TestServer;
import com.iflytek.aimovie.UiWait;
import com.iflytek.aimovie.core.GlobalApp;
import com.iflytek.aimovie.core.UserPrefs;
import com.iflytek.aimovie.service.domain.info.OrderInfo;
import com.iflytek.aimovie.widgets.activity.AiMainActivity;
import com.iflytek.aimovie.widgets.activity.SmartSeatActivity;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SmartSeatCinemaFragmentTest {

	/**
	 * Each round sleeps 20 ms and then runs the main looper's queued work, so idle(1) gives
	 * results from background threads one chance to post back.
	 */
	static void idle(int times) throws Exception {
		for (int i = 0; i < times; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@Test
	public void aFilmThenACinemaThenAShowingOpensTheSeatMapInSmartMode() throws Exception {
		TestServer.start();
		GlobalApp.getInstance(RuntimeEnvironment.getApplication());
		UserPrefs.getInstance().setArea("340100", "合肥");
		UserPrefs.getInstance().setLoginNum("13800000001");
		AiMainActivity main = Robolectric.buildActivity(AiMainActivity.class).setup().get();
		idle(1);
		main.findViewById(R.id.open_zhihui).performClick();
		SmartSeatActivity host = Robolectric.buildActivity(SmartSeatActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
		GridView grid = (GridView) host.findViewById(R.id.grid);
		// The adapter stays null until the film list arrives. Waiting for at least 2 and then
		// asserting exactly 2 makes a third film fail the assert instead of timing out.
		UiWait.until(() -> grid.getAdapter() != null && grid.getAdapter().getCount() >= 2);
		assertEquals(2, grid.getAdapter().getCount()); // not 城南旧事, which has no showing to come
		// Lays out the grid so getChildAt returns rows that can be clicked.
		grid.layout(0, 0, 480, 2000);
		assertEquals("流浪地球", ((TextView) grid.getChildAt(1).findViewById(R.id.txt_title)).getText().toString());
		grid.getChildAt(0).findViewById(R.id.layout_root).performClick();
		idle(1);
		SmartSeatCinemaFragment cinemas = (SmartSeatCinemaFragment) host.getSupportFragmentManager().findFragmentById(R.id.container);
		// childrenMap gains a cinema's key once its showings have loaded. C001's arrive without
		// any click, and its group is already expanded.
		UiWait.until(() -> cinemas.childrenMap.containsKey("C001"));
		assertEquals("星际穿越", ((TextView) host.findViewById(R.id.cinema_title)).getText().toString());
		assertEquals("2", cinemas.countView.getText().toString());
		assertTrue(cinemas.listView.isGroupExpanded(0));
		ArrayList showings = (ArrayList) cinemas.childrenMap.get("C001");
		assertEquals("1400", ((com.iflytek.aimovie.service.domain.info.ShowingInfo) showings.get(0)).time);

		// With group 0 open, flat positions run from its header at 0 through its children.
		// Position 3 is therefore a showing of C001, and position 4, clicked below, is the second
		// cinema's header.
		cinemas.listView.performItemClick(null, 3, 0);
		Intent seat = shadowOf(host).getNextStartedActivity();
		assertEquals("com.iflytek.aimovie.widgets.activity.ChooseSeatActivity", seat.getComponent().getClassName());
		assertTrue(seat.getBooleanExtra("SmartSeatFlag", false));
		OrderInfo order = (OrderInfo) seat.getSerializableExtra("OrderInfo");
		assertEquals("S001", order.seqNo);
		assertEquals("H01", order.hallId);
		assertEquals("星际穿越", order.filmName);

		// 万达影城 shows the film only in the past: its group stays closed with no showings
		assertEquals(0, cinemas.groupAdapter.getChildrenCount(1)); // not loaded yet
		cinemas.listView.performItemClick(null, 4, 0);
		UiWait.until(() -> cinemas.childrenMap.containsKey("C002"));
		// The second cinema's entry holds an empty list after its load, and with no children its
		// group stays collapsed.
		assertTrue(((ArrayList) cinemas.childrenMap.get("C002")).isEmpty());
		assertFalse(cinemas.listView.isGroupExpanded(1));
	}
}
