/*
 * Tests the knowledge package screen opened from the account tab for login 13900000017: the
 * balance, the package grid, exchanging all packages, and exchanging through one package's detail.
 * setUp resets the app-wide cached balance and waits until the screen shows 30 with two packages,
 * so every test starts from the same loaded state. status reads a package's consumeStatus from the
 * stub server.
 */
package com.iflytek.aimovie.widgets.activity;

import static com.iflytek.aimovie.UiWait.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.TestServer;
import com.iflytek.aimovie.core.GlobalApp;
import com.iflytek.aimovie.stub.StubServer;
import com.iflytek.aimovie.widgets.frag.account.AccountMenu;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Knowledge packages (account tab, logged in): balance, packages, exchange all, a package's detail. */
@RunWith(RobolectricTestRunner.class)
public class KnowledgePackageTest {
	private StubServer server;
	private KnowledgePackageActivity activity;

	@Before
	public void setUp() throws Exception {
		server = TestServer.start();
		// The balance is cached app-wide; -1 makes the screen fetch it.
		GlobalApp.getInstance(RuntimeEnvironment.getApplication()).resetKnowledgeSource();
		Intent intent = AccountMenu.open(R.id.item_knowledge_package, "13900000017");
		activity = Robolectric.buildActivity(KnowledgePackageActivity.class, intent).setup().get();
		// Balance, grid and dialog are waited on together, so a test never begins while any part
		// of the screen is still loading.
		until(() -> balance().equals("30") && activity.mData.size() == 2 && !activity.mDialog.isShowing());
	}

	private String balance() {
		return ((TextView) activity.findViewById(R.id.knowledge_source_remaind)).getText().toString();
	}

	/**
	 * Shared with InviteTest. Measuring and laying out at 480 by 1600 creates the child views, and
	 * getChildAt returns null for a row that does not fit on screen.
	 */
	static View row(AbsListView list, int i) {
		list.measure(0, 0);
		list.layout(0, 0, 480, 1600);
		return list.getChildAt(i);
	}

	private String status(String iid) {
		// Returns "1" for an exchanged package and "0" for one not yet exchanged, as the tests
		// below assert.
		return server.find("knowledge", "iid", iid).get("consumeStatus");
	}

	@Test
	public void exchangeAllRaisesTheBalance() throws Exception {
		activity.findViewById(R.id.action_get_kownledge).performClick();
		until(() -> balance().equals("65"));
		// Joining the three statuses checks that K01, K02 and K03 are all "1" after the balance
		// has risen from 30 to 65.
		assertEquals("111", status("K01") + status("K02") + status("K03"));
		assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void packageDetailExchangesItsKnowledge() throws Exception {
		View item = row((AbsListView) activity.findViewById(R.id.gird_knwoledge), 1).findViewById(R.id.btn_package_item);
		item.performClick();
		// The package opens its detail for a result, so the request comes from the for-result
		// queue and is later handed back to the list along with the result.
		Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
		KnowledgePackageDetailActivity detail = Robolectric.buildActivity(KnowledgePackageDetailActivity.class, request).setup().get();
		// The member-free package shows the register panel to a non-member (1301 answers userStatus 0).
		until(() -> detail.findViewById(R.id.register_member_panel).getVisibility() == View.VISIBLE);
		detail.findViewById(R.id.register_member).performClick();
		assertEquals(OpenMemberActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
		// The detail offers 20 to exchange. After invoking, the count drops to 0, K03 is exchanged
		// and K01 is not, so only this package's knowledge is used.
		assertEquals("20", ((TextView) detail.findViewById(R.id.will_count_new)).getText().toString());
		detail.findViewById(R.id.invoke_new).performClick();
		until(() -> ((TextView) detail.findViewById(R.id.will_count_new)).getText().toString().equals("0"));
		assertEquals("1", status("K03"));
		assertEquals("0", status("K01"));
		assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
		// The list refetches only when given RESULT_OK for its request, and the balance then reads
		// 30 + 20 = 50.
		shadowOf(activity).receiveResult(request, Activity.RESULT_OK, null);
		until(() -> balance().equals("50"));
	}

	@Test
	public void shareEntryOffersTheShareApp() throws Exception {
		activity.findViewById(R.id.btn_change_flow).performClick();
		// With no share app installed, the button still starts a VIEW Intent and shows a toast
		// asking for the install.
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, next.getAction());
		assertEquals("请安装流量分享应用", ShadowToast.getTextOfLatestToast());
	}
}
