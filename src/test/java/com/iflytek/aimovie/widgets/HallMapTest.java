/*
 * Loads hall H01 of showing S001 from the stub server into a HallMap and checks drawing and touch
 * handling by reading real pixels in native graphics mode. load() lays the map out at a given
 * width and feeds it the seat plan and then the seat states. A listener mirrors the current
 * selection into picked. Taps select seats, while drags pan the seats or do nothing.
 */
package com.iflytek.aimovie.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.TestServer;
import com.iflytek.aimovie.service.domain.info.SeatInfo;
import com.iflytek.aimovie.service.domain.info.SeatRequestParams;
import com.iflytek.aimovie.service.remote.MovieApi;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HallMapTest {
	/**
	 * Replaced wholesale by each onSeatChanged call, so it always holds the current selection.
	 */
	final List<SeatInfo> picked = new ArrayList<SeatInfo>();

	/** Seat (row, col) on a 320 px wide map: rulers 20 px, screen 40 px, 35 px a seat. */
	static void touch(HallMap map, int action, float x, float y) {
		// Builds a single-pointer event at (x, y) and hands it straight to onTouchEvent, bypassing
		// view dispatch.
		long t = SystemClock.uptimeMillis();
		map.onTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
	}

	static int seatColour(HallMap map, int row, int col) {
		// Same 320 by 400 size as the layout the colour tests use.
		Bitmap bitmap = Bitmap.createBitmap(320, 400, Bitmap.Config.ARGB_8888);
		map.draw(new Canvas(bitmap));
		// Samples 25 px into the seat's cell: x = 20 + (col-1)*35 + 25 and y = 60 + (row-1)*35 +
		// 25, where 60 is 20 px of ruler plus 40 px of screen. Seat 2:3 gives (115, 120).
		return bitmap.getPixel(20 + (col - 1) * 35 + 25, 60 + (row - 1) * 35 + 25);
	}

	/** The hall H01 of showing S001 (one seat sold) on a map of the given width, picks going into the list. */
	HallMap load(int width) throws Exception {
		TestServer.start();
		SeatRequestParams params = new SeatRequestParams();
		params.hallId = "H01";
		params.seqNo = "S001";
		params.sectionId = "01";
		HallMap map = new HallMap(RuntimeEnvironment.getApplication());
		// Fixed bounds without a measure pass, so the seat geometry above holds.
		map.layout(0, 0, width, 400);
		map.init(R.drawable.placeholder_invalid);
		map.loadMap(MovieApi.querySeatPlan("C001", "2026-12-20 19:30", "H01").getSeatPlan()
				.findSchedule("2026-12-20").getSessions());
		map.setOnHallMapListener(new SeatSelectListener() {
			public void onSeatChanged(List seats) {
				// The listener receives the full current list each time, so picked is cleared
				// before copying.
				picked.clear();
				picked.addAll(seats);
			}

			public void onMaxCountLimit(int max, int remain) {
			}
		});
		// Section 01's default seats are loaded first, then loadReverseSeat lays the server's seat
		// states over them. That is how seat 1:2 shows as sold.
		map.loadDefaultSeat("01", true);
		map.loadReverseSeat("01", MovieApi.querySeatStatus(params).getShowSeats(), true);
		return map;
	}

	@Test
	public void drawsSeatsByStateAndSelectsTheTappedSeat() throws Exception {
		HallMap map = load(320);
		int free = seatColour(map, 2, 3);
		assertNotEquals(free, seatColour(map, 1, 2)); // sold in the seed
		// (80, 85) lies inside seat 1:2, which is sold, so the tap picks nothing.
		touch(map, MotionEvent.ACTION_DOWN, 20 + 35 + 25, 60 + 25);
		touch(map, MotionEvent.ACTION_UP, 20 + 35 + 25, 60 + 25);
		assertEquals(0, picked.size());
		// (115, 120) lies inside seat 2:3, which is free, so the tap selects it and the listener
		// reports it.
		touch(map, MotionEvent.ACTION_DOWN, 20 + 70 + 25, 60 + 35 + 25);
		touch(map, MotionEvent.ACTION_UP, 20 + 70 + 25, 60 + 35 + 25);
		assertEquals("2:3", picked.get(0).rowId + ":" + picked.get(0).colId);
		// A selected seat is drawn in a different colour from a free one.
		assertNotEquals(free, seatColour(map, 2, 3));
		// A 60 px horizontal drag from (150, 120) to (90, 120) must leave the selection at one
		// seat.
		touch(map, MotionEvent.ACTION_DOWN, 150, 120);
		touch(map, MotionEvent.ACTION_MOVE, 90, 120);
		touch(map, MotionEvent.ACTION_UP, 90, 120); // a straight drag selects nothing
		assertEquals(1, picked.size());
	}

	@Test
	public void aDragPansTheSeatsUnderTheNextTap() throws Exception {
		// Too narrow for the whole row, so the seats can be panned.
		HallMap map = load(120); // 4 seats of 35 px in 100 px: the seats start 10 px left of the ruler's edge
		touch(map, MotionEvent.ACTION_DOWN, 100, 200);
		touch(map, MotionEvent.ACTION_MOVE, 90, 190);
		touch(map, MotionEvent.ACTION_UP, 90, 190);
		// The tap at (55, 95) lands on seat 2:3 only because of the drag just before it.
		touch(map, MotionEvent.ACTION_DOWN, 55, 95);
		touch(map, MotionEvent.ACTION_UP, 55, 95);
		assertEquals("2:3", picked.get(0).rowId + ":" + picked.get(0).colId);
	}

	@Test
	public void aTapOrDragBeforeTheSeatsLoadDoesNothing() throws Exception {
		// No init and no loadMap, so the map has no seats at all.
		HallMap map = new HallMap(RuntimeEnvironment.getApplication());
		map.layout(0, 0, 320, 400);
		map.setOnHallMapListener(new SeatSelectListener() {
			public void onSeatChanged(List seats) {
				picked.addAll(seats);
			}

			public void onMaxCountLimit(int max, int remain) {
			}
		});
		touch(map, MotionEvent.ACTION_DOWN, 100, 100);
		touch(map, MotionEvent.ACTION_MOVE, 40, 100);
		touch(map, MotionEvent.ACTION_UP, 40, 100);
		touch(map, MotionEvent.ACTION_DOWN, 80, 95);
		touch(map, MotionEvent.ACTION_UP, 80, 95);
		// Neither the drag nor the tap reached the listener.
		assertEquals(0, picked.size());
	}
}
