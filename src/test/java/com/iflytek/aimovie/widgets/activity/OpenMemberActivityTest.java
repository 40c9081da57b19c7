/*
 * Opens the member rights page from two entries, a web page's script and the deposit screen's
 * link, and checks what its join button does with and without a login. Without a login the action
 * panel stays hidden and joining opens the login screen. For a paid non-member the panel appears,
 * and joining makes the user a member and closes the page.
 */
package com.iflytek.aimovie.widgets.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.iflytek.aimovie.AppState;
import com.iflytek.aimovie.R;
import com.iflytek.aimovie.TestServer;
import com.iflytek.aimovie.UiWait;
import com.iflytek.aimovie.stub.StubServer;
import com.iflytek.aimovie.widgets.ShellActivity;
import com.iflytek.aimovie.widgets.shell.interfaces.IShellScript;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OpenMemberActivityTest {

	@Test
	public void withoutALoginTheJoinOpensTheLogin() throws Exception {
		StubServer server = TestServer.start();
		// An empty login starts the app with no user.
		AppState.fresh("");
		// the web page's script asks for the member rights (BaseShellImp.showMemberRights)
		ShellActivity shell = StartScreens.redirectPage(server, "http://127.0.0.1:" + server.port() + "/page/vip");
		// The script bridge registered on the web view as HANDLE is called directly, as the page's
		// script would call it.
		WebView web = (WebView) shell.findViewById(R.id.act_shell_webView);
		((IShellScript) shadowOf(web).getJavascriptInterface("HANDLE")).showMemberRights("ch01");
		OpenMemberActivity page = StartScreens.next(shell, OpenMemberActivity.class);
		assertTrue(((TextView) page.findViewById(R.id.rights_content)).getText().toString().startsWith("爱电影VIP会员权益"));
		// With no login the action panel stays hidden.
		assertEquals(View.GONE, page.findViewById(R.id.action_panel).getVisibility());
		page.findViewById(R.id.member_imm_open).performClick();
		assertEquals(UserLoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aPaidNonMemberJoinsAndGetsTheFirstJoinCoins() throws Exception {
		StubServer server = TestServer.start();
		// the account tab's deposit screen links the VIP rights
		AiMainActivity main = StartScreens.accountTab("13800000005");
		main.findViewById(R.id.deposit).performClick();
		DepositmeMbershipActivity deposit = StartScreens.next(main, DepositmeMbershipActivity.class);
		deposit.findViewById(R.id.tvAutolinkMemberRightVip).performClick();
		OpenMemberActivity page = StartScreens.next(deposit, OpenMemberActivity.class);
		// memberPaid is set only after the page opened, so the wait shows the page reloads the
		// user's state before showing the panel.
		server.find("user", "mobile", "13800000005").put("memberPaid", "1");
		UiWait.until(() -> page.findViewById(R.id.action_panel).getVisibility() == View.VISIBLE);
		page.findViewById(R.id.member_imm_open).performClick();
		UiWait.until(page::isFinishing);
		// The toast names the 20 coins given for the first join.
		assertEquals("恭喜您，成功加入爱电影VIP会员,并获得的20个影币！", ShadowToast.getTextOfLatestToast());
		// Joining also switches the app's user state to member.
		assertEquals("1", page.getGlobalApp().getUserState());
		// The coin total on the user's server row after the join.
		assertEquals("140", server.find("user", "mobile", "13800000005").get("coins"));
	}
}
