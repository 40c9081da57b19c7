/*
 * Tests the lottery record screen for a logged-in user. prize() opens the screen, waits for its
 * two records, lays the list out so its rows exist, taps the first row's footer and returns the
 * Intent that tap started, or null. The tests check that the first record's prize opens its
 * activity's detail, that a prize marked used starts nothing, and that a prize pointing at an
 * activity the server lacks gives a detail screen that finishes itself. Each test edits the stub
 * server's L001 record before calling prize().
 */
package com.iflytek.aimovie.widgets.activity.account;

import static com.iflytek.aimovie.UiWait.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.TestServer;
import com.iflytek.aimovie.stub.StubServer;
import com.iflytek.aimovie.widgets.activity.ActDetailActivity;
import com.iflytek.aimovie.widgets.activity.ActDetailActivityTest;
import com.iflytek.aimovie.widgets.frag.account.AccountMenu;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Lottery record (account tab, logged in): the records; an activity prize opens its activity, loaded by id. */
@RunWith(RobolectricTestRunner.class)
public class LotteryRecordTest {
	private StubServer server;
	/**
	 * list and activity are set by prize() and read by the tests after it returns.
	 */
	private ListView list;
	private LotteryRecordActivity activity;

	@Before
	public void setUp() throws Exception {
		server = TestServer.start();
	}

	/** The Intent a tap on the first record's prize starts. */
	private Intent prize() throws Exception {
		Intent intent = AccountMenu.open(R.id.item_my_amount, "13900000017");
		activity = Robolectric.buildActivity(LotteryRecordActivity.class, intent).setup().get();
		list = (ListView) activity.findViewById(R.id.lstLotteryRecord);
		until(() -> list.getAdapter().getCount() == 2);
		list.measure(0, 0);
		// Laid out so the rows exist as children before getChildAt(0) is read.
		list.layout(0, 0, 480, 800);
		list.getChildAt(0).findViewById(R.id.footer).performClick();
		// Null when the tap started nothing, which aUsedPrizeOpensNothing expects.
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void activityPrizeOpensItsActivity() throws Exception {
		Intent next = prize();
		assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.footer).getVisibility());
		// Only the first record shows a footer; the second's is hidden.
		assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.footer).getVisibility());
		// The Intent carries the record id L001 rather than the activity itself, so the detail
		// screen has to load the activity by id.
		assertEquals("L001", next.getStringExtra("LOTTERY_IID"));
		ActDetailActivity detail = ActDetailActivityTest.open(next);
		assertEquals("新片首映特惠", ((TextView) detail.findViewById(R.id.act_title)).getText().toString());
	}

	@Test
	public void aUsedPrizeOpensNothing() throws Exception {
		server.find("lottery", "recordIID", "L001").put("isUsed", "true");
		assertEquals(null, prize());
	}

	@Test
	public void aPrizeWhoseActivityIsGoneClosesItsScreen() throws Exception {
		// Points L001 at an activity id the stub server has no record of.
		server.find("lottery", "recordIID", "L001").put("relationIID", "A999");
		assertTrue(ActDetailActivityTest.open(prize()).isFinishing());
	}
}
