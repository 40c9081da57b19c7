/*
 * Tests the invite screens reached from the account tab's item_movie_package entry: the reward
 * category grid, one category's invite list, receiving a pending invite, redeeming a code, and
 * sharing an invite's code from its detail. setUp logs in 13900000017 on a fresh stub server. The
 * category helper walks from the grid to the list and checks which category id is passed on. Rows
 * are laid out through KnowledgePackageTest.row so their child views exist before they are
 * clicked.
 */
package com.iflytek.aimovie.widgets.activity;

import static com.iflytek.aimovie.UiWait.until;
import static com.iflytek.aimovie.widgets.activity.KnowledgePackageTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.TextView;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.TestServer;
import com.iflytek.aimovie.core.GlobalApp;
import com.iflytek.aimovie.core.UserPrefs;
import com.iflytek.aimovie.service.domain.info.PayInfo;
import com.iflytek.aimovie.stub.StubServer;
import com.iflytek.aimovie.widgets.frag.account.AccountMenu;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Invites (account tab, logged in): reward categories, the invites of one, receiving, a code, the detail. */
@RunWith(RobolectricTestRunner.class)
public class InviteTest {
	private StubServer server;

	@Before
	public void setUp() throws Exception {
		server = TestServer.start();
		GlobalApp.getInstance(RuntimeEnvironment.getApplication());
		UserPrefs.getInstance().setLoginNum("13900000017");
	}

	/** The categories as AccountClickListener opens them (item_movie_package); the invites of the one in a row. */
	private InviteCategoryActivity category(int index, int invites) throws Exception {
		// Follows the account menu's own path: the Intent for item_movie_package with the login
		// number, built into the category grid, which loads two categories.
		Intent intent = AccountMenu.open(R.id.item_movie_package, "13900000017");
		InviteCategoryPackageActivity packages = Robolectric.buildActivity(InviteCategoryPackageActivity.class, intent).setup().get();
		until(() -> packages.mData.size() == 2);
		// row lays out the grid first, because an AbsListView that was never measured has no child
		// views to click.
		row((AbsListView) packages.findViewById(R.id.grid_freedom_center), index).findViewById(R.id.btn_freedom_center).performClick();
		Intent next = shadowOf(packages).getNextStartedActivity();
		// Category ids follow the grid position, so index 0 must pass RC01 and index 1 RC02 inside
		// the PayInfo extra.
		assertEquals("RC0" + (index + 1), ((PayInfo) next.getSerializableExtra("data")).categoryId);
		InviteCategoryActivity activity = Robolectric.buildActivity(InviteCategoryActivity.class, next).setup().get();
		// Also waiting for the loading dialog to close ensures loading has fully finished before
		// the test clicks any row.
		until(() -> activity.mData.size() == invites && !activity.mDialog.isShowing());
		return activity;
	}

	@Test
	public void categoriesRetryAfterAFailure() throws Exception {
		// The server does not know this number, so the first load fails with a user-not-found
		// toast.
		Intent intent = AccountMenu.open(R.id.item_movie_package, "13700000000");
		InviteCategoryPackageActivity packages = Robolectric.buildActivity(InviteCategoryPackageActivity.class, intent).setup().get();
		until(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));
		UserPrefs.getInstance().setLoginNum("13900000017");
		// After the login number changes, clicking the loading manager retries the request, which
		// now returns two categories.
		packages.findViewById(R.id.ai_loading_mgr).performClick();
		until(() -> packages.mData.size() == 2);
		TextView label = (TextView) row((AbsListView) packages.findViewById(R.id.grid_freedom_center), 0).findViewById(R.id.txt_package_name);
		assertEquals("可兑换", label.getText().toString());
		// Passing row 0's view as convertView for row 1 checks that the adapter clears the label
		// rather than leaving row 0's text.
		View reused = packages.mAdapter.getView(1, row((AbsListView) packages.findViewById(R.id.grid_freedom_center), 0), null);
		assertEquals("", ((TextView) reused.findViewById(R.id.txt_package_name)).getText().toString()); // RC02 is closed
	}

	@Test
	public void receivesAPendingInviteAndACode() throws Exception {
		InviteCategoryActivity activity = category(0, 2);
		AbsListView list = (AbsListView) activity.findViewById(R.id.listView);
		// Receiving row 1's pending invite moves RI02 to position 0 with its status updated and
		// the e-code from the server's invite row.
		row(list, 1).findViewById(R.id.btn_invite_action).performClick();
		until(() -> "RI02".equals(activity.mData.get(0).rewardInviteId) && "已领取".equals(activity.mData.get(0).inviteStatus));
		assertEquals(server.find("invite", "rewardInviteIID", "RI02").get("eCode"), activity.mData.get(0).eCode);
		EditText code = (EditText) activity.findViewById(R.id.editText_invite_package_comment);
		// VC0000 is refused with an invalid-or-used toast; VC2026 is accepted, which adds a third
		// invite and marks the code used on the server.
		code.setText("VC0000");
		activity.findViewById(R.id.btnSubmit).performClick();
		until(() -> "验证码无效或已使用".equals(ShadowToast.getTextOfLatestToast()));
		code.setText("VC2026");
		activity.findViewById(R.id.btnSubmit).performClick();
		until(() -> activity.mData.size() == 3);
		assertEquals("1", server.find("rewardCode", "code", "VC2026").get("used"));
	}

	@Test
	public void inviteDetailSharesItsCode() throws Exception {
		InviteCategoryActivity activity = category(0, 2);
		row((AbsListView) activity.findViewById(R.id.listView), 0).findViewById(R.id.btn_invite_detail).performClick();
		Intent next = shadowOf(activity).getNextStartedActivity();
		InviteDetailActivity detail = Robolectric.buildActivity(InviteDetailActivity.class, next).setup().get();
		assertEquals("券号：6200012345", ((TextView) detail.findViewById(R.id.invite_detail_count_view)).getText().toString());
		assertEquals("请在有效期内到影院兑换", ((TextView) detail.findViewById(R.id.invite_detail_subtitle_view)).getText().toString());
		detail.findViewById(R.id.invite_detail_invoke_button).performClick();
		// The share button wraps a text Intent in a chooser, so the shared text is read from the
		// chooser's EXTRA_INTENT.
		Intent chooser = shadowOf(detail).getNextStartedActivity();
		Intent share = (Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("6200012345"));
	}
}
