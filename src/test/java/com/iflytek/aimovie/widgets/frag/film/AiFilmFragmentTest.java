/*
 * Tests the film tab in two ways. One test checks that the hot and upcoming pages list their films
 * for area 310100 and that a tap opens the film detail. The other points MovieApi at a path on the
 * test server's port that the test expects to fail, so the hot page shows its retry, then starts
 * the server again and retries. The tab's fragments list holds the pages, with index 0 for hot and
 * 1 for upcoming, and rows are built from each page's grid adapter.
 */
package com.iflytek.aimovie.widgets.frag.film;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.TestServer;
import com.iflytek.aimovie.UiWait;
import com.iflytek.aimovie.core.AppConfig;
import com.iflytek.aimovie.service.domain.info.FilmInfo;
import com.iflytek.aimovie.service.remote.MovieApi;
import com.iflytek.aimovie.widgets.activity.AiFilmDetailActivity;
import com.iflytek.aimovie.widgets.activity.AiMainActivity;
import com.iflytek.aimovie.widgets.activity.MainTabs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AiFilmFragmentTest {

	private AiFilmFragment openTab(String areaId) throws Exception {
		AiMainActivity main = MainTabs.open(areaId, "", R.id.side_menu_film);
		return (AiFilmFragment) main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
	}

	@Test
	public void listsHotAndUpcomingFilmsOfTheCityAndOpensADetail() throws Exception {
		TestServer.start();
		AiFilmFragment tab = openTab("310100");
		AiFilmHotFragment hot = (AiFilmHotFragment) tab.fragments.get(0);
		UiWait.until(() -> hot.films.size() == 2);
		View row = hot.gridAdapter.getView(0, null, null);
		assertEquals("星际远航", ((TextView) row.findViewById(R.id.txt_title)).getText().toString());
		assertEquals("8.6", ((TextView) row.findViewById(R.id.txt_subtitle)).getText().toString());

		// The tab is clicked before fragments.get(1) is read, so the upcoming page is shown and
		// starts its own load.
		tab.getView().findViewById(R.id.ai_film_tab_future).performClick();
		AiFilmFutureFragment future = (AiFilmFutureFragment) tab.fragments.get(1);
		UiWait.until(() -> future.films.size() == 2);
		row = future.gridAdapter.getView(0, null, null);
		assertEquals("神话终章", ((TextView) row.findViewById(R.id.txt_title)).getText().toString());
		assertEquals("1月28日 周四", ((TextView) row.findViewById(R.id.txt_date)).getText().toString());

		// Position 1 of the hot grid is the film the detail Intent must carry.
		hot.gridAdapter.getView(1, null, null).findViewById(R.id.layout_root).performClick();
		Intent next = shadowOf(tab.getActivity()).getNextStartedActivity();
		assertEquals(AiFilmDetailActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("F702", ((FilmInfo) next.getSerializableExtra("FilmDetail")).filmId);
	}

	@Test
	public void aFailedLoadShowsTheRetryWhichLoadsAgain() throws Exception {
		int port = TestServer.start().port();
		AppConfig config = AppConfig.getInstance();
		// The address keeps this server's port but uses a path the test expects to fail, so the
		// hot page's first load ends in its error state.
		MovieApi.configure(config.secret, "http://127.0.0.1:" + port + "/none", config.account, config.password);
		AiFilmFragment tab = openTab("110100");
		AiFilmHotFragment hot = (AiFilmHotFragment) tab.fragments.get(0);
		View retry = hot.getView().findViewById(R.id.ai_loading_mgr);
		// The test treats the retry view gaining a click listener as the sign that the load has
		// failed.
		UiWait.until(retry::hasOnClickListeners);
		assertEquals(0, hot.films.size());

		// Starting the server again is expected to restore a working address, since nothing else
		// here undoes the configure call. The retry then yields one hot film for 110100.
		TestServer.start();
		retry.performClick();
		UiWait.until(() -> hot.films.size() == 1);
		assertEquals(View.GONE, hot.getView().findViewById(R.id.ai_loading_panel).getVisibility());
		tab.getView().findViewById(R.id.ai_film_tab_future).performClick();
		AiFilmFutureFragment future = (AiFilmFutureFragment) tab.fragments.get(1);
		UiWait.until(() -> future.getView().findViewById(R.id.laoding_nothing).getVisibility() == View.VISIBLE); // none in 北京
	}
}
