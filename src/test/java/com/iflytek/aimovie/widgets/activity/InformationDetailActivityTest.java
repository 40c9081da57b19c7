/*
 * Checks the notice detail screen opened from the activity tab. A notice with an action opens the
 * linked activity detail with that activity's id, while a plain notice hides its action button and
 * closes on OK. Each test starts the stub server in setUp and builds the screen from the Intent
 * that ActivityTab.tap returns.
 */
package com.iflytek.aimovie.widgets.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.TestServer;
import com.iflytek.aimovie.widgets.frag.activity.ActivityTab;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InformationDetailActivityTest {

	@Before
	public void setUp() throws Exception {
		TestServer.start();
	}

	/** Opens the region's notice of the index as a tap on its row of the activity tab does. */
	static InformationDetailActivity open(int index) throws Exception {
		// The tab's notices start at row 2, so index 0 taps row 2 and index 1 taps row 3.
		Intent intent = ActivityTab.tap(2 + index, "");
		return Robolectric.buildActivity(InformationDetailActivity.class, intent).setup().get();
	}

	@Test
	public void aNoticesActionOpensItsActivity() throws Exception {
		InformationDetailActivity activity = open(0);
		assertEquals("新片上映", ((TextView) activity.findViewById(R.id.information_title)).getText().toString());
		assertEquals("新片首映活动", ((TextView) activity.findViewById(R.id.information_content)).getText().toString());
		activity.findViewById(R.id.btn_action).performClick();
		// The action's target is taken from the notice screen's own started queue, and its
		// ACTIVITY_IID extra carries the linked activity's id.
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(ActDetailActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("A001", next.getStringExtra("ACTIVITY_IID"));
	}

	@Test
	public void aPlainNoticeHasOnlyTheCloseButton() throws Exception {
		InformationDetailActivity activity = open(1);
		assertEquals(View.GONE, activity.findViewById(R.id.btn_action).getVisibility());
		activity.findViewById(R.id.btn_ok).performClick();
		assertTrue(activity.isFinishing());
	}
}
