/*
 * Checks the feedback screen reached from the logged-in account tab. Submitted content and name
 * land in the stub server's feedback table under the login number, and the submit button is
 * enabled only while the content field holds text.
 */
package com.iflytek.aimovie.widgets.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.TestServer;
import com.iflytek.aimovie.UiWait;
import com.iflytek.aimovie.stub.StubServer;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {
	private StubServer server;
	private Activity feedback;

	@Before
	public void setUp() throws Exception {
		server = TestServer.start();
		AiMainActivity main = StartScreens.accountTab("13900000061");
		main.findViewById(R.id.item_feedback).performClick();
		// Runs before each test, so every test gets a fresh server and a feedback screen opened by
		// clicking item_feedback instead of being built directly.
		feedback = StartScreens.next(main, FeedbackActivity.class);
	}

	@Test
	public void feedbackIsStoredForTheUser() throws Exception {
		((EditText) feedback.findViewById(R.id.feedback_content)).setText("希望增加更多影院");
		((EditText) feedback.findViewById(R.id.feedback_name)).setText("李四");
		feedback.findViewById(R.id.feedback_submit).performClick();
		// Submitting is asynchronous and the screen finishes only after it completes, so the toast
		// and the stored row are checked after this wait.
		UiWait.until(() -> feedback.isFinishing());
		assertEquals("感谢您的反馈，我们会尽快处理", ShadowToast.getTextOfLatestToast());
		// Looks up the row whose content column equals the typed text; its mobile must be the
		// login number given to accountTab, which is typed nowhere on screen.
		Map<String, String> stored = server.find("feedback", "content", "希望增加更多影院");
		assertEquals("13900000061", stored.get("mobile"));
		assertEquals("李四", stored.get("name"));
	}

	@Test
	public void emptyFeedbackCannotBeSent() {
		EditText content = (EditText) feedback.findViewById(R.id.feedback_content);
		// The button follows the content field both ways: disabled at start, enabled by a single
		// character, and disabled again once the field is cleared.
		assertFalse(feedback.findViewById(R.id.feedback_submit).isEnabled());
		content.setText("好");
		assertTrue(feedback.findViewById(R.id.feedback_submit).isEnabled());
		content.setText("");
		assertFalse(feedback.findViewById(R.id.feedback_submit).isEnabled());
	}
}
