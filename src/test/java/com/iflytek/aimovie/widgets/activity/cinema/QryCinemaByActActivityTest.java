/*
 * Tests the cinema list of activity A001, reached from the first activity's detail screen with no
 * user logged in. It waits for the cinemas to load, lays the list out to reach its rows, checks
 * the second cinema's name and taps it. It then checks that the started Intent targets the film
 * list with cinema C002 and activity A001. The film list built from that Intent must show its
 * nothing-loaded view.
 */
package com.iflytek.aimovie.widgets.activity.cinema;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.TestServer;
import com.iflytek.aimovie.UiWait;
import com.iflytek.aimovie.service.domain.info.ActivityInfo;
import com.iflytek.aimovie.service.domain.info.CinemaInfo;
import com.iflytek.aimovie.widgets.activity.ActDetailActivity;
import com.iflytek.aimovie.widgets.activity.ActDetailActivityTest;
import com.iflytek.aimovie.widgets.activity.film.QryFilmByCinemaActivity;
import com.iflytek.aimovie.widgets.frag.activity.ActivityTab;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QryCinemaByActActivityTest {

	@Test
	public void listsTheCinemasOfTheActivityAndOpensTheirFilms() throws Exception {
		TestServer.start();
		ActDetailActivity detail = ActDetailActivityTest.open(ActivityTab.tap(0, ""));
		detail.findViewById(R.id.do_action).performClick();
		Intent intent = shadowOf(detail).getNextStartedActivity();
		QryCinemaByActActivity activity = Robolectric.buildActivity(QryCinemaByActActivity.class, intent).setup().get();
		// mCinemas fills once the stub server answers; the list is read only after that.
		UiWait.until(() -> !activity.mCinemas.isEmpty());
		ListView list = (ListView) activity.findViewById(R.id.cinema_list);
		// Laid out so getChildAt returns row views; index 1 is the second cinema.
		list.layout(0, 0, 480, 800);
		assertEquals(2, list.getCount());
		assertEquals("万达影城", ((TextView) list.getChildAt(1).findViewById(R.id.session_title)).getText().toString());
		list.getChildAt(1).findViewById(R.id.layout_root).performClick();
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals("com.iflytek.aimovie.widgets.activity.film.QryFilmByCinemaActivity", next.getComponent().getClassName());
		// The film list gets the chosen cinema and the activity as serialized objects under these
		// keys.
		assertEquals("C002", ((CinemaInfo) next.getSerializableExtra("CinemaSimpleInfo")).cinemaId);
		assertEquals("A001", ((ActivityInfo) next.getSerializableExtra("Act")).id);
		QryFilmByCinemaActivity films = Robolectric.buildActivity(QryFilmByCinemaActivity.class, next).setup().get();
		UiWait.until(() -> films.findViewById(R.id.laoding_nothing).getVisibility() == View.VISIBLE); // its showing there is past
	}
}
