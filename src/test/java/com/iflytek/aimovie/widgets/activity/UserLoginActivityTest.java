/*
 * Tests UserLoginActivity as the account tab's photo opens it, against a stub server started
 * before each test. With no user, the screen logs in by password or by PIN, refuses an empty
 * number and shows the server's message on a wrong password. With a user logged in, it shows the
 * status view, where the birthday can be set and the user logged out. openLogin keeps the screen's
 * GlobalApp in app so tests can read the member state and birthday it holds after each action.
 */
package com.iflytek.aimovie.widgets.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.TestServer;
import com.iflytek.aimovie.UiWait;
import com.iflytek.aimovie.core.GlobalApp;
import com.iflytek.aimovie.core.UserPrefs;
import com.iflytek.aimovie.stub.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UserLoginActivityTest {
	private StubServer server;
	/**
	 * Set only by openLogin, so a test must open the screen before reading it.
	 */
	private GlobalApp app;

	@Before
	public void setUp() throws Exception {
		server = TestServer.start();
	}

	/** The login screen as the account tab's photo opens it, for a user ("" = none). */
	private Activity openLogin(String loginNum) throws Exception {
		UserLoginActivity login = StartScreens.login(loginNum);
		app = login.getGlobalApp();
		return login;
	}

	private static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	@Test
	public void passwordLoginStoresTheMemberAndCloses() throws Exception {
		final Activity login = openLogin("");
		type(login, R.id.user_name, "13900000061");
		type(login, R.id.user_account_pwd, "661661");
		login.findViewById(R.id.btn_login).performClick();
		UiWait.until(() -> login.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
		assertEquals("13900000061", UserPrefs.getInstance().loginNum);
		// After a password login the member state is "1" and the birthday is taken from the stub
		// server's user record.
		assertEquals("1", app.getUserState());
		assertEquals("1985-06-15", app.getBirthdate());
		// The push record may appear after the screen has closed, so it is awaited before its tag
		// is read.
		UiWait.until(() -> server.find("push", "mobile", "13900000061") != null);
		assertEquals("会员", server.find("push", "mobile", "13900000061").get("tag"));
	}

	@Test
	public void wrongPasswordShowsTheServersMessage() throws Exception {
		final Activity login = openLogin("");
		type(login, R.id.user_name, "13900000061");
		type(login, R.id.user_account_pwd, "000000");
		login.findViewById(R.id.btn_login).performClick();
		UiWait.until(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
		// A failed login leaves the stored number empty, as it was before.
		assertEquals("", UserPrefs.getInstance().loginNum);
	}

	@Test
	public void emptyPhoneIsRefused() throws Exception {
		Activity login = openLogin("");
		login.findViewById(R.id.btn_login).performClick();
		// No wait is needed: the toast is already shown when performClick returns.
		assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void pinLoginWithTheIssuedPin() throws Exception {
		final Activity login = openLogin("");
		((android.widget.RadioGroup) login.findViewById(R.id.radio_group_login_type)).check(R.id.login_type2);
		type(login, R.id.user_name, "13900000062");
		final Button getPin = (Button) login.findViewById(R.id.btn_get_pin_code);
		getPin.performClick();
		// The button's text ends in "s" once its countdown shows seconds, and it must be disabled
		// while counting.
		UiWait.until(() -> getPin.getText().toString().endsWith("s"));
		assertTrue(!getPin.isEnabled());
		type(login, R.id.user_pin_code, server.pin("13900000062"));
		login.findViewById(R.id.btn_login).performClick();
		UiWait.until(() -> login.isFinishing());
		assertEquals("13900000062", UserPrefs.getInstance().loginNum);
		// A PIN login gives member state "0", unlike the "1" of the password login in the first
		// test.
		assertEquals("0", app.getUserState());
		// the pin countdown's timer would go on posting to the button during the next tests
		((UserLoginActivity.UserLoginFragment) ((UserLoginActivity) login).getSupportFragmentManager().findFragmentById(R.id.user_static_container_layout)).mTimer.cancel();
	}

	@Test
	public void statusShowsTheMaskedNumberAndSetsTheBirthday() throws Exception {
		final Activity status = openLogin("13900000063");
		// The middle four digits are masked, e.g. 13900000063 shows as 139****0063.
		assertEquals("139****0063", ((TextView) status.findViewById(R.id.lbl_mobile)).getText().toString());
		status.findViewById(R.id.input_date).performClick();
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// DatePicker months are zero-based, so (1992, 2, 3) is 3 March 1992, stored as 1992-03-03
		// and shown as 1992年03月03日.
		picker.updateDate(1992, 2, 3);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The toast marks the server's reply to the update, after which the server record,
		// GlobalApp and the date field all hold the new date.
		UiWait.until(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("1992-03-03", server.find("user", "mobile", "13900000063").get("birthdate"));
		assertEquals("1992-03-03", app.getBirthdate());
		assertEquals("1992年03月03日", ((TextView) status.findViewById(R.id.input_date)).getText().toString());
	}

	@Test
	public void logoutClearsTheUserAndBroadcastsTheState() throws Exception {
		Activity status = openLogin("13900000061");
		assertEquals("1", app.getUserState());
		status.findViewById(R.id.btn_logout).performClick();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Drains the main looper so the logout's posted work and its broadcast have run before the
		// checks.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals("", UserPrefs.getInstance().loginNum);
		assertEquals("", app.getUserState());
		assertTrue(status.isFinishing());
		java.util.List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
		// The last broadcast sent must carry the member-state action, so receivers learn that the
		// user logged out.
		assertEquals("AiMovieMemberStateBroadcastAction", sent.get(sent.size() - 1).getAction());
	}
}
