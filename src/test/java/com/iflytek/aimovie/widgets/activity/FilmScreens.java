/*
 * Drives the main screen's film tab to a film detail and, if asked, to whatever a detail button
 * starts. detailIntent opens the tab, takes page 0 of the view pager and clicks a row of its grid.
 * fromDetail builds the detail activity from that Intent, waits for its data, clicks the given
 * button and returns the queued Intent, or null if the click started nothing.
 */
package com.iflytek.aimovie.widgets.activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.AdapterView;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.TestServer;

import org.robolectric.Robolectric;

/** Opens the film screens the way the app does: the film tab's poster (row 0 = F701, row 1 = F702 of 310100). */
public final class FilmScreens {

	/** The Intent the hot films' poster of that row starts; the user logged in or not. */
	public static Intent detailIntent(int row, String loginNum) throws Exception {
		TestServer.start();
		AiMainActivity main = MainTabs.open("310100", loginNum, R.id.side_menu_film);
		ViewPager pager = (ViewPager) main.findViewById(R.id.ai_film_viewpager);
		// Page 0 of the pager's adapter is the hot-films fragment, whose grid receives the row
		// click.
		Fragment hot = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0);
		return MainTabs.clickRow(main, (AdapterView<?>) hot.getView().findViewById(R.id.ai_film_future_grid), row);
	}

	/** The detail screen, loaded; then the Intent its button with the given id starts. */
	public static Intent fromDetail(int row, String loginNum, int buttonId) throws Exception {
		AiFilmDetailActivity detail = Robolectric.buildActivity(AiFilmDetailActivity.class,
				detailIntent(row, loginNum)).setup().get();
		// A non-null director marks the detail as loaded; clicking before then would act on a
		// screen without its data.
		com.iflytek.aimovie.UiWait.until(() -> detail.mFilmDetail.director != null);
		detail.findViewById(buttonId).performClick();
		return shadowOf(detail).getNextStartedActivity();
	}
}
