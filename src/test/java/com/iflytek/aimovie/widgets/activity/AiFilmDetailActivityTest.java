/*
 * Opens the film detail for the first film as a guest and checks its header, its first review row
 * and where each button leads. The header and reviews arrive asynchronously, so the test waits for
 * five loaded comments before it reads any view. It then clicks the trailer, add-review and
 * more-reviews controls in turn and reads the intent each one starts.
 */
package com.iflytek.aimovie.widgets.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.UiWait;
import com.iflytek.aimovie.service.domain.info.FilmInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AiFilmDetailActivityTest {

	/**
	 * Returns the text of the TextView with that id under root. It serves both the window's decor
	 * view and a review row built by the adapter.
	 */
	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	@Test
	public void showsTheFilmItsFirstReviewsAndItsButtonsOpenTheirScreens() throws Exception {
		AiFilmDetailActivity detail = Robolectric.buildActivity(AiFilmDetailActivity.class,
				FilmScreens.detailIntent(0, "")).setup().get();
		// Reading views before the five comments are in would see an empty review list.
		UiWait.until(() -> detail.mCommentInfo.size() == 5);
		assertEquals("星际远航", text(detail.getWindow().getDecorView(), R.id.film_name));
		assertEquals("导演：张远", text(detail.getWindow().getDecorView(), R.id.film_director));
		assertEquals("片长：125分钟", text(detail.getWindow().getDecorView(), R.id.film_duration));
		// A null convertView makes the adapter build a fresh row for position 0, the first review.
		View review = ((ListView) detail.findViewById(R.id.list_film_review)).getAdapter().getView(0, null, null);
		assertEquals("配乐很棒", text(review, R.id.review_content));
		assertEquals("赞 5", text(review, R.id.btn_up));

		detail.findViewById(R.id.film_play_alert).performClick();
		Intent next = shadowOf(detail).getNextStartedActivity();
		assertEquals(VideoPlayActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("http://127.0.0.1/trailer/f701.mp4", next.getStringExtra("VideoUrl"));
		detail.findViewById(R.id.btn_add_review).performClick();
		next = shadowOf(detail).getNextStartedActivity();
		assertEquals(AddFilmReview.class.getName(), next.getComponent().getClassName());
		// The add-review screen is handed the whole FilmInfo for F701, not just its id.
		assertEquals("F701", ((FilmInfo) next.getSerializableExtra("FilmDetail")).filmId);
		detail.findViewById(R.id.btn_review_more).performClick();
		assertEquals(FilmCommentActivity.class.getName(),
				shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
	}
}
