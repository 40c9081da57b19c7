/*
 * Opens the activity detail screen with intents built by ActivityTab.tap and checks the fields
 * shown from the stub server's seed. It also covers the expired state, joining an activity that
 * has not started, and sharing with and without a login. open() waits until the detail has loaded
 * or the screen has ended.
 */
package com.iflytek.aimovie.widgets.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.TestServer;
import com.iflytek.aimovie.UiWait;
import com.iflytek.aimovie.stub.StubServer;
import com.iflytek.aimovie.widgets.frag.activity.ActivityTab;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ActDetailActivityTest {
	private StubServer server;

	@Before
	public void setUp() throws Exception {
		server = TestServer.start();
	}

	/** Waits for the detail's load callback, then returns the screen. */
	public static ActDetailActivity open(Intent intent) throws Exception {
		ActDetailActivity activity = Robolectric.buildActivity(ActDetailActivity.class, intent).setup().get();
		// Finishing also ends the wait, so a screen that closes on a failed load does not keep
		// polling until the limit.
		UiWait.until(() -> activity.isFinishing() || !text(activity, R.id.act_title).isEmpty());
		return activity;
	}

	static String text(ActDetailActivity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void showsTheActivityOfTheList() throws Exception {
		// tap takes the list row and the login number; here row 0, logged out.
		ActDetailActivity activity = open(ActivityTab.tap(0, ""));
		assertEquals("新片首映特惠", text(activity, R.id.act_title));
		// The start and end times share one line, with 至 between them.
		assertEquals("活动时间：2026-01-01 10:00 至 2099-12-31 22:00", text(activity, R.id.act_time));
		assertEquals("每人限购2张", text(activity, R.id.act_max_count));
		// The total quantity and the remainder share one line.
		assertEquals("限量100张，剩余60张", text(activity, R.id.act_min_count));
		assertEquals("星光影城", text(activity, R.id.act_sponsor));
		assertEquals("参与条件：本市手机用户", text(activity, R.id.act_join_needs));
		// Each tip appears on its own line, joined by a newline.
		assertEquals("仅限2D场次\n不与其他优惠同享", text(activity, R.id.act_tips));
		// A running activity hides the expired mark.
		assertEquals(View.GONE, activity.findViewById(R.id.img_expired).getVisibility());
	}

	@Test
	public void anEndedActivityShowsAsExpired() throws Exception {
		ActDetailActivity activity = open(ActivityTab.tap(4, ""));
		assertEquals("国庆观影季", text(activity, R.id.act_title));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.img_expired).getVisibility());
		// For an ended activity the mark shows and the action panel is gone.
		assertEquals(View.GONE, activity.findViewById(R.id.btn_action_panel).getVisibility());
	}

	@Test
	public void joiningBeforeTheStartOffersTheCinemaTab() throws Exception {
		ActDetailActivity activity = open(ActivityTab.tap(1, ""));
		// An activity without tips shows 无.
		assertEquals("无", text(activity, R.id.act_tips));
		final int[] tab = {-1};
		// Catches the tab change broadcast the screen sends and records its MainMenuIndex extra.
		activity.registerReceiver(new android.content.BroadcastReceiver() {
			public void onReceive(android.content.Context c, Intent i) {
				tab[0] = i.getIntExtra("MainMenuIndex", -1);
			}
		}, new android.content.IntentFilter("MainActivityTabChangeBroadcast"));
		activity.findViewById(R.id.do_action).performClick();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals("活动还没开始，先看看其他影片吧", shadowOf(dialog).getMessage().toString());
		// Confirming the dialog shows a toast, asks for tab 2 and closes the detail; idling lets
		// the broadcast arrive.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("请选择影院，开始购票享优惠吧", ShadowToast.getTextOfLatestToast());
		assertEquals(2, tab[0]);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void sharingNeedsALogin() throws Exception {
		ActDetailActivity activity = open(ActivityTab.tap(0, ""));
		activity.findViewById(R.id.share).performClick();
		// Logged out, sharing stops at the login check with a toast.
		assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void sharingOpensTheChooserWithTheServersText() throws Exception {
		ActDetailActivity activity = open(ActivityTab.tap(0, "13800000001"));
		activity.findViewById(R.id.share).performClick();
		// The share text comes from the server, so the test waits for the chooser.
		UiWait.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
		Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("我在爱电影参加了活动，快来看看：http://127.0.0.1/share?m="));
		// The stub records the share under this mobile with the activity's id A001.
		assertEquals("A001", server.find("shared", "mobile", "13800000001").get("entityId"));
	}
}
