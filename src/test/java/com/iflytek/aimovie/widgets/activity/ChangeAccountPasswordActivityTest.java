/*
 * Tests the form shared by registration and password change, opened from the login screen's
 * register or change-password button. submit() drives the whole flow. It asks for a pin, waits for
 * the form to lock the mobile field, reads the pin the stub server issued, fills in the password
 * twice, and waits for the answer dialog. The tests then check the stored user and a fresh login
 * through MovieApi. For bad input, they check the toast and that no user row exists. form is set
 * through openFrom in every test so that the @After method can stop the pin countdown.
 */
package com.iflytek.aimovie.widgets.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.TestServer;
import com.iflytek.aimovie.UiWait;
import com.iflytek.aimovie.service.remote.MovieApi;
import com.iflytek.aimovie.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ChangeAccountPasswordActivityTest {
	private StubServer server;
	/**
	 * Set by openFrom and read by stopTheCountdown, so every test has to open its form through
	 * openFrom.
	 */
	private ChangeAccountPasswordActivity form;

	@Before
	public void setUp() throws Exception {
		server = TestServer.start();
	}

	/** The form opened by the login screen's button (register or forgotten password). */
	private Activity openFrom(int button) throws Exception {
		// Opens the login screen as a guest; the form is built from the intent its button starts.
		Activity login = StartScreens.login("");
		login.findViewById(button).performClick();
		form = StartScreens.next(login, ChangeAccountPasswordActivity.class);
		return form;
	}

	/** The pin countdown's timer would go on posting to the button during the next tests. */
	@After
	public void stopTheCountdown() {
		((ChangeAccountPasswordActivity.ChangeAccountFragment) form.getSupportFragmentManager().findFragmentById(R.id.activity_root_frame)).mTimer.cancel();
	}

	/** Requests the pin, then fills it and the new password twice and presses the action button. */
	private void submit(final Activity form, String mobile, String pwd, int button) throws Exception {
		((EditText) form.findViewById(R.id.input_mobile)).setText(mobile);
		// Sending the pin disables the mobile field, which is what the next line waits for.
		form.findViewById(R.id.btn_send_pin_code).performClick();
		UiWait.until(() -> !form.findViewById(R.id.input_mobile).isEnabled());
		((EditText) form.findViewById(R.id.input_pin_code)).setText(server.pin(mobile));
		((EditText) form.findViewById(R.id.input_pwd1)).setText(pwd);
		((EditText) form.findViewById(R.id.input_pwd2)).setText(pwd);
		form.findViewById(button).performClick();
		// A progress dialog shows while the request runs, so the wait skips it and stops at the
		// first other alert, which is the result.
		UiWait.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
	}

	@Test
	public void registerWithThePinThenTheNewUserCanLogIn() throws Exception {
		Activity form = openFrom(R.id.btn_register);
		assertEquals("注册", ((TextView) form.findViewById(R.id.lbl_title)).getText().toString());
		submit(form, "13900000064", "640640", R.id.btn_register);
		AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("注册成功!", shadowOf(done).getMessage().toString());
		done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling runs what the dialog's button posted, after which the form has finished.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertTrue(form.isFinishing());
		// The server keeps the password exactly as typed.
		assertEquals("640640", server.find("user", "mobile", "13900000064").get("password"));
		// A direct API login with the new account confirms the registration beyond the dialog
		// text.
		assertTrue(MovieApi.login("13900000064", "640640").isSuccess());
	}

	@Test
	public void changeTheForgottenPassword() throws Exception {
		Activity form = openFrom(R.id.btn_change_pwd);
		submit(form, "13900000063", "636363", R.id.btn_change_password);
		assertEquals("修改成功!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// The old password 663663 no longer logs in, while the new one does.
		assertFalse(MovieApi.login("13900000063", "663663").isSuccess());
		assertTrue(MovieApi.login("13900000063", "636363").isSuccess());
	}

	@Test
	public void aWrongPinIsRefused() throws Exception {
		final Activity form = openFrom(R.id.btn_register);
		((EditText) form.findViewById(R.id.input_mobile)).setText("13900000065");
		form.findViewById(R.id.btn_send_pin_code).performClick();
		UiWait.until(() -> !form.findViewById(R.id.input_mobile).isEnabled());
		((EditText) form.findViewById(R.id.input_pin_code)).setText("000000");
		((EditText) form.findViewById(R.id.input_pwd1)).setText("650650");
		((EditText) form.findViewById(R.id.input_pwd2)).setText("650560");
		form.findViewById(R.id.btn_register).performClick();
		// The mismatch toast is checked without waiting, so the two passwords are compared on the
		// form before anything is sent.
		assertEquals("两次输入的密码不一致", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
		((EditText) form.findViewById(R.id.input_pwd2)).setText("650650");
		form.findViewById(R.id.btn_register).performClick();
		// Once the passwords match, the wrong pin 000000 reaches the server, and its refusal
		// arrives later as a toast.
		UiWait.until(() -> "验证码错误".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
		// find returns null here, so no user row was created.
		assertEquals(null, server.find("user", "mobile", "13900000065"));
	}
}
