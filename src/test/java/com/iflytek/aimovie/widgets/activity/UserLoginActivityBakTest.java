/*
 * Tests PIN login on UserLoginActivityBak with no user logged in. The logout panel must be hidden,
 * a PIN is requested for the typed number, and the PIN the stub server issued is entered. Login
 * must then finish the screen with RESULT_OK and store the number in UserPrefs.
 */
package com.iflytek.aimovie.widgets.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.iflytek.aimovie.AppState;
import com.iflytek.aimovie.R;
import com.iflytek.aimovie.TestServer;
import com.iflytek.aimovie.UiWait;
import com.iflytek.aimovie.core.UserPrefs;
import com.iflytek.aimovie.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserLoginActivityBakTest {

	@Test
	public void pinLoginOnTheOldScreen() throws Exception {
		StubServer server = TestServer.start();
		// An empty number starts the app with no user, which is why the logout panel is expected
		// to be hidden.
		AppState.fresh("");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserLoginActivityBak.class);
		final Activity login = Robolectric.buildActivity(UserLoginActivityBak.class, intent).setup().get();
		assertEquals(View.GONE, login.findViewById(R.id.logout_panel).getVisibility());
		((EditText) login.findViewById(R.id.use_name)).setText("13900000062");
		final Button getPin = (Button) login.findViewById(R.id.btn_get_pin_code);
		getPin.performClick();
		// Waits until the get-PIN button is disabled before reading the PIN from the stub server.
		UiWait.until(() -> !getPin.isEnabled());
		((EditText) login.findViewById(R.id.use_pin_code)).setText(server.pin("13900000062"));
		login.findViewById(R.id.login).performClick();
		UiWait.until(() -> login.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
		assertEquals("13900000062", UserPrefs.getInstance().loginNum);
	}
}
