/*
 * Walks the comment list opened from a film detail's more-reviews button, paging until the server
 * has no more and then voting on one comment. The test changes a comment's CanVote flag in the
 * stub server before the screen loads. It then checks that a vote raises the server count, reaches
 * the app's cached item set and disables voting on that row, while other rows keep their own
 * state.
 */
package com.iflytek.aimovie.widgets.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.TestServer;
import com.iflytek.aimovie.UiWait;
import com.iflytek.aimovie.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FilmCommentActivityTest {

	@Test
	public void pagesThroughAllCommentsAndVotesOncePerComment() throws Exception {
		StubServer server = TestServer.start();
		Intent open = FilmScreens.fromDetail(0, "13800000001", R.id.btn_review_more);
		// Set before the activity is built, so CM702 is already served as not votable on the first
		// page.
		server.find("comment", "CommentIID", "CM702").put("CanVote", "false");
		FilmCommentActivity comments = Robolectric.buildActivity(FilmCommentActivity.class, open).setup().get();
		// The first page holds 5 comments and the second adds 1, so a third click finds nothing
		// and only shows a toast.
		UiWait.until(() -> comments.mCommentInfo.size() == 5);
		comments.findViewById(R.id.btn_comment_more).performClick();
		UiWait.until(() -> comments.mCommentInfo.size() == 6);
		comments.findViewById(R.id.btn_comment_more).performClick();
		assertEquals("没有更多评论了", ShadowToast.getTextOfLatestToast());

		ListView list = (ListView) comments.findViewById(R.id.lst_film_comment);
		// getView with a null convertView builds a fresh row each time, so each read reflects the
		// adapter's current state rather than a reused view.
		list.getAdapter().getView(5, null, list).findViewById(R.id.btn_up).performClick();
		UiWait.until(() -> server.find("comment", "CommentIID", "CM701").get("UpNum").equals("1"));
		// The vote is saved on the server first and cached in GlobalApp after that; waiting on
		// both keeps the row checks from running before the cache is updated.
		UiWait.until(() -> comments.getGlobalApp().getCachedItems().contains("CM701"));
		View row = list.getAdapter().getView(5, null, list);
		assertFalse(row.findViewById(R.id.btn_up).isEnabled());
		assertFalse(row.findViewById(R.id.btn_down).isEnabled());
		// Row 4 is disabled without being voted on, while row 3 stays votable, so disabling is
		// decided per comment and not for the whole list.
		assertFalse(list.getAdapter().getView(4, null, list).findViewById(R.id.btn_up).isEnabled());
		assertTrue(list.getAdapter().getView(3, null, list).findViewById(R.id.btn_up).isEnabled());
	}
}
