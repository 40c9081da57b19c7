/*
 * Tests the film list of the first cinema as opened for booking with no user logged in. It must
 * load two films, show the second one's title and score, and on a tap start the showings screen
 * for cinema C701 and film F702.
 */
package com.iflytek.aimovie.widgets.activity.film;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.UiWait;
import com.iflytek.aimovie.service.domain.info.CinemaInfo;
import com.iflytek.aimovie.service.domain.info.FilmInfo;
import com.iflytek.aimovie.widgets.activity.AiQryShowActivity;
import com.iflytek.aimovie.widgets.activity.CinemaScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QryFilmByCinemaActivityTest {

	@Test
	public void listsTheFilmsOnShowInTheCinemaAndOpensTheirShowings() throws Exception {
		QryFilmByCinemaActivity films = Robolectric.buildActivity(QryFilmByCinemaActivity.class,
				CinemaScreens.booking(0, "")).setup().get();
		UiWait.until(() -> films.mFilms.size() == 2);
		ListView list = (ListView) films.findViewById(R.id.film_list);
		// Row 0's view is passed as convertView for row 1, so the adapter's recycling path must
		// rebind the title and score to the second film.
		View row = list.getAdapter().getView(1, list.getAdapter().getView(0, null, list), list);
		assertEquals("荔枝快递", ((TextView) row.findViewById(R.id.txt_title)).getText().toString());
		assertEquals("7.8", ((TextView) row.findViewById(R.id.txt_subtitle)).getText().toString());

		row.findViewById(R.id.layout_root).performClick();
		Intent next = shadowOf(films).getNextStartedActivity();
		assertEquals(AiQryShowActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("C701", ((CinemaInfo) next.getSerializableExtra("CinemaSimpleInfo")).cinemaId);
		assertEquals("F702", ((FilmInfo) next.getSerializableExtra("FilmDetail")).filmId);
	}
}
