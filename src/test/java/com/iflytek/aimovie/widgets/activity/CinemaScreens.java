/*
 * Drives the app's own path from the main screen's cinema tab to a cinema detail screen and, if
 * asked, one step further to the Intent its book button starts. detail starts the test server,
 * opens the tab, turns a row click into the Intent that click starts, builds the detail activity
 * from it and waits for its async load. booking reuses detail and reads what the click queued.
 */
package com.iflytek.aimovie.widgets.activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.AdapterView;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.TestServer;
import com.iflytek.aimovie.UiWait;

import org.robolectric.Robolectric;

/** Opens the cinema screens the way the app does: the cinema tab's row (row 0 = C701, row 1 = C702 of 310100). */
public final class CinemaScreens {

	/** The loaded cinema detail of the cinema tab's row. */
	public static AiCinemaDetailActivity detail(int row, String loginNum) throws Exception {
		TestServer.start();
		AiMainActivity main = MainTabs.open("310100", loginNum, R.id.side_menu_cinema);
		Intent intent = MainTabs.clickRow(main, (AdapterView<?>) main.findViewById(R.id.ai_cinema_list), row);
		AiCinemaDetailActivity detail = Robolectric.buildActivity(AiCinemaDetailActivity.class, intent).setup().get();
		// mCinemaSimpleInfo is only set once the server reply arrives, so returning before this
		// would hand callers a screen whose holder has no data yet.
		UiWait.until(() -> detail.mCinemaSimpleInfo != null);
		return detail;
	}

	/** The Intent the cinema detail's book button starts. */
	public static Intent booking(int row, String loginNum) throws Exception {
		AiCinemaDetailActivity detail = detail(row, loginNum);
		detail.mHolder.btnBooking.performClick();
		// Reads from the detail activity's own started queue, so it returns null if the click
		// started nothing.
		return shadowOf(detail).getNextStartedActivity();
	}
}
