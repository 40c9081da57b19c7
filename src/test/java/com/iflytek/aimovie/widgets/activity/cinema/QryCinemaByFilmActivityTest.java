/*
 * Tests the cinema list reached from the first film's detail through its booking button. It must
 * load the two cinemas showing the film in the city and name the second one. On a tap it must
 * start the showings screen with cinema C702, film F701 and smart seating off.
 */
package com.iflytek.aimovie.widgets.activity.cinema;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import com.iflytek.aimovie.widgets.activity.FilmScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QryCinemaByFilmActivityTest {

	@Test
	public void listsTheCinemasOfTheCityShowingTheFilmAndOpensTheirShowings() throws Exception {
		QryCinemaByFilmActivity cinemas = Robolectric.buildActivity(QryCinemaByFilmActivity.class,
				FilmScreens.fromDetail(0, "", R.id.btn_booking)).setup().get();
		UiWait.until(() -> cinemas.mCinemas.size() == 2);
		ListView list = (ListView) cinemas.findViewById(R.id.cinema_list);
		// Row 1 is built straight from the adapter with no convertView, so the list needs no
		// layout.
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("徐汇影城", ((TextView) row.findViewById(R.id.session_title)).getText().toString());

		row.findViewById(R.id.layout_root).performClick();
		Intent next = shadowOf(cinemas).getNextStartedActivity();
		assertEquals(AiQryShowActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("C702", ((CinemaInfo) next.getSerializableExtra("CinemaSimpleInfo")).cinemaId);
		assertEquals("F701", ((FilmInfo) next.getSerializableExtra("FilmDetail")).filmId);
		// The default passed here is true, so the check fails if the extra is missing rather than
		// set to false.
		assertFalse(next.getBooleanExtra("SmartSeatFlag", true));
	}
}
