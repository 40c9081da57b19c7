/*
 * Drives the add-review screen against the stub server that TestServer starts, opening it with the
 * intent FilmScreens.fromDetail builds for the add-review button of film 1. One test posts a
 * review and reads the stored comment row back from the server. The other shows two refusals:
 * empty text is rejected first, and then a guest is sent to login without any row being written.
 */
package com.iflytek.aimovie.widgets.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.TestServer;
import com.iflytek.aimovie.UiWait;
import com.iflytek.aimovie.stub.StubServer;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddFilmReviewTest {

	/**
	 * An empty loginNum opens the screen as a guest, and a number opens it for that user.
	 */
	private static AddFilmReview open(String loginNum) throws Exception {
		return Robolectric.buildActivity(AddFilmReview.class,
				FilmScreens.fromDetail(1, loginNum, R.id.btn_add_review)).setup().get();
	}

	@Test
	public void aReviewIsPostedForTheFilm() throws Exception {
		StubServer server = TestServer.start();
		AddFilmReview review = open("13800000001");
		assertEquals("推荐", ((android.widget.TextView) review.findViewById(R.id.textViewReviewRaingLevel)).getText().toString());
		((EditText) review.findViewById(R.id.txtReviewContent)).setText("好看的喜剧");
		review.findViewById(R.id.btnAddFilmReview).performClick();
		// The screen finishes itself once the post is answered, so polling isFinishing is how the
		// test waits before it reads the server.
		UiWait.until(review::isFinishing);
		Map<String, String> posted = server.find("comment", "Content", "好看的喜剧");
		assertEquals("F702", posted.get("ObjectIID"));
		assertEquals("U0001", posted.get("UserIID"));
		// The default level, shown as 推荐 and left untouched, is expected to be posted as rating
		// 8.0.
		assertEquals("8.0", posted.get("Rating"));
	}

	@Test
	public void anEmptyReviewIsRefusedAndAGuestLogsInFirst() throws Exception {
		StubServer server = TestServer.start();
		// The count is taken before the screen opens, so the final check proves the guest attempt
		// added no comment row.
		int comments = server.rows("comment").size();
		AddFilmReview review = open("");
		review.findViewById(R.id.btnAddFilmReview).performClick();
		assertEquals("请输入影评内容", ShadowToast.getTextOfLatestToast());
		((EditText) review.findViewById(R.id.txtReviewContent)).setText("不错");
		review.findViewById(R.id.btnAddFilmReview).performClick();
		assertEquals(UserLoginActivity.class.getName(),
				shadowOf(review).getNextStartedActivity().getComponent().getClassName());
		assertEquals(comments, server.rows("comment").size());
		assertTrue(!review.isFinishing());
	}
}
