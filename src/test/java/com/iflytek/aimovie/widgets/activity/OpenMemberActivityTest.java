package com.iflytek.aimovie.widgets.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.TestServer;
import com.iflytek.aimovie.UiWait;
import com.iflytek.aimovie.core.ActivityNavigator;
import com.iflytek.aimovie.core.GlobalApp;
import com.iflytek.aimovie.core.UserPrefs;
import com.iflytek.aimovie.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OpenMemberActivityTest {

	/** The member channel page as ActivityNavigator.openMemberChannel opens it from a plain screen. */
	private OpenMemberActivity open(String loginNum) throws Exception {
		TestServer.start();
		GlobalApp.getInstance(RuntimeEnvironment.getApplication()).setUserState("");
		UserPrefs.getInstance().setLoginNum(loginNum);
		ActivityNavigator.refreshCurrentUser(RuntimeEnvironment.getApplication());
		Activity from = Robolectric.buildActivity(Activity.class).setup().get();
		ActivityNavigator.openMemberChannel(from, "ch01");
		return Robolectric.buildActivity(OpenMemberActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
	}

	@Test
	public void withoutALoginTheJoinOpensTheLogin() throws Exception {
		OpenMemberActivity page = open("");
		assertTrue(((TextView) page.findViewById(R.id.rights_content)).getText().toString().startsWith("爱电影VIP会员权益"));
		assertEquals(View.GONE, page.findViewById(R.id.action_panel).getVisibility());
		page.findViewById(R.id.member_imm_open).performClick();
		assertEquals(UserLoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aPaidNonMemberJoinsAndGetsTheFirstJoinCoins() throws Exception {
		OpenMemberActivity page = open("13800000005");
		StubServer server = TestServer.start();
		server.find("user", "mobile", "13800000005").put("memberPaid", "1");
		UiWait.until(() -> page.findViewById(R.id.action_panel).getVisibility() == View.VISIBLE);
		page.findViewById(R.id.member_imm_open).performClick();
		UiWait.until(page::isFinishing);
		assertEquals("恭喜您，成功加入爱电影VIP会员,并获得的20个影币！", ShadowToast.getTextOfLatestToast());
		assertEquals("1", page.getGlobalApp().getUserState());
		assertEquals("140", server.find("user", "mobile", "13800000005").get("coins"));
	}
}
