/*
 * Checks the cinema detail screen that CinemaScreens.detail builds for the first and second
 * cinema, both opened as a guest. The first cinema's fields fill the holder views, and its two
 * buttons start the film-pass list and the film list, each carrying cinema C701. The second cinema
 * has no film passes, so only its film-pass button is disabled.
 */
package com.iflytek.aimovie.widgets.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.iflytek.aimovie.service.domain.info.CinemaInfo;
import com.iflytek.aimovie.widgets.activity.film.QryFilmByCinemaActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AiCinemaDetailActivityTest {

	@Test
	public void showsTheCinemaAndItsButtonsOpenFilmPassesAndItsFilms() throws Exception {
		AiCinemaDetailActivity detail = CinemaScreens.detail(0, "");
		assertEquals(View.VISIBLE, detail.mHolder.layoutContent.getVisibility());
		assertEquals("外滩影城", detail.mHolder.txtName.getText().toString());
		assertEquals("中山东一路100号", detail.mHolder.txtAddress.getText().toString());
		assertEquals("公交1路外滩站", detail.mHolder.txtPhone.getText().toString());
		assertTrue(detail.mHolder.btnFilmPass.isEnabled());

		detail.mHolder.btnFilmPass.performClick();
		// getNextStartedActivity removes the intent it returns, so the later call sees only the
		// booking button's intent.
		Intent next = shadowOf(detail).getNextStartedActivity();
		assertEquals(FilmPassListActivity.class.getName(), next.getComponent().getClassName());
		// The film-pass list receives only the cinema id as a string, while the film list below
		// receives the whole CinemaInfo as a Serializable.
		assertEquals("C701", next.getStringExtra("Bundle_Key_SimpleCinemaInfo"));
		detail.mHolder.btnBooking.performClick();
		next = shadowOf(detail).getNextStartedActivity();
		assertEquals(QryFilmByCinemaActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("C701", ((CinemaInfo) next.getSerializableExtra("CinemaSimpleInfo")).cinemaId);
	}

	@Test
	public void aCinemaWithoutFilmPassesHasThatButtonOff() throws Exception {
		AiCinemaDetailActivity detail = CinemaScreens.detail(1, "");
		assertEquals("徐汇影城", detail.mHolder.txtName.getText().toString());
		assertFalse(detail.mHolder.btnFilmPass.isEnabled());
		assertTrue(detail.mHolder.btnBooking.isEnabled());
	}
}
