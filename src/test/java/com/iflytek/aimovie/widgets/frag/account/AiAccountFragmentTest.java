/*
 * Tests the main screen's account tab for three users: a logged-out one, a telecom user who joins
 * the VIP once the server marks the fee paid, and a user of another network who is refused. Each
 * test starts the test server, opens the tab through StartScreens and reads the tab's views.
 * UiWait covers values that arrive from the server, and the VIP tests then read the server's user
 * row to see what was stored.
 */
package com.iflytek.aimovie.widgets.frag.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.TestServer;
import com.iflytek.aimovie.UiWait;
import com.iflytek.aimovie.stub.StubServer;
import com.iflytek.aimovie.widgets.activity.AiMainActivity;
import com.iflytek.aimovie.widgets.activity.StartScreens;
import com.iflytek.aimovie.widgets.activity.FeedbackActivity;
import com.iflytek.aimovie.widgets.activity.LocateActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AiAccountFragmentTest {

	/** The main screen's account tab, chosen in its side menu after the start. */
	private AiMainActivity openAccountTab(String loginNum) throws Exception {
		AiMainActivity main = StartScreens.accountTab(loginNum);
		// Confirms the side menu selected the account entry, so the later lookups find the account
		// tab's views.
		assertEquals(R.id.side_menu_account, ((RadioGroup) main.findViewById(R.id.side_menu_group)).getCheckedRadioButtonId());
		return main;
	}

	private static String text(AiMainActivity main, int id) {
		return ((TextView) main.findViewById(id)).getText().toString();
	}

	@Test
	public void loggedOutShowsTheLoginEntryAndTheMenuAsksForALoginWhereItNeedsOne() throws Exception {
		TestServer.start();
		AiMainActivity main = openAccountTab("");
		// Logged out, the tab shows the login prompt, the city in place of a nickname, zero
		// balance and zero coins, and hides the member panel.
		assertEquals("点击登录", text(main, R.id.account_name));
		assertEquals("合肥", text(main, R.id.account_nickname));
		assertEquals("0.00", text(main, R.id.balance));
		assertEquals("0", text(main, R.id.coins));
		assertEquals(View.GONE, main.findViewById(R.id.member_panel).getVisibility());

		// The orders item needs a login, so it starts nothing. The locate and feedback items below
		// start their screens without one.
		main.findViewById(R.id.item_myorders).performClick();
		assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(main).getNextStartedActivity());
		main.findViewById(R.id.item_locate).performClick();
		assertEquals(LocateActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		main.findViewById(R.id.item_feedback).performClick();
		assertEquals(FeedbackActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		main.findViewById(R.id.item_check_damn).performClick();
		// The update check answers asynchronously, so the test waits for its toast instead of
		// reading it at once.
		UiWait.until(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
		main.findViewById(R.id.btn_about).performClick();
		assertEquals("关于爱电影 V1.0", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
	}

	@Test
	public void aTelecomUserSeesTheValuesAndJoinsTheVipOnceTheFeeIsPaid() throws Exception {
		StubServer server = TestServer.start();
		AiMainActivity main = openAccountTab("13800000005");
		// Balance and coins come from the server's row for this number. The wait covers both,
		// since they can arrive separately.
		UiWait.until(() -> text(main, R.id.balance).equals("35.50") && text(main, R.id.coins).equals("120"));
		assertEquals("138****0005", text(main, R.id.account_name));
		assertEquals("普通用户", text(main, R.id.member_state));
		UiWait.until(() -> main.findViewById(R.id.member_panel).getVisibility() == View.VISIBLE);

		main.findViewById(R.id.btn_open_vip).performClick();
		// The first click fails because memberPaid is not yet set on the server, so the state
		// stays ordinary.
		UiWait.until(() -> "会员费尚未支付，未能加入VIP会员".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("普通用户", text(main, R.id.member_state));

		// Setting memberPaid directly in the server row makes the second click succeed. Coins then
		// go from 120 to 140, and userStatus becomes 1.
		server.find("user", "mobile", "13800000005").put("memberPaid", "1");
		main.findViewById(R.id.btn_open_vip).performClick();
		UiWait.until(() -> text(main, R.id.member_state).equals("VIP会员") && text(main, R.id.coins).equals("140"));
		assertEquals(View.GONE, main.findViewById(R.id.member_panel).getVisibility());
		assertEquals("1", server.find("user", "mobile", "13800000005").get("userStatus"));
	}

	@Test
	public void aUserOfAnotherNetworkCannotJoinTheVip() throws Exception {
		StubServer server = TestServer.start();
		AiMainActivity main = openAccountTab("13800000001");
		UiWait.until(() -> main.findViewById(R.id.member_panel).getVisibility() == View.VISIBLE);
		main.findViewById(R.id.btn_open_vip).performClick();
		// The refusal toast is read without waiting, so the network check happens on the click
		// itself. userStatus stays 0 on the server.
		assertEquals("VIP会员目前只对电信用户开放", ShadowToast.getTextOfLatestToast());
		assertEquals("0", server.find("user", "mobile", "13800000001").get("userStatus"));
	}
}
