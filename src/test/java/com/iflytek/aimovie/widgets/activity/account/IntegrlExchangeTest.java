package com.iflytek.aimovie.widgets.activity.account;

import static com.iflytek.aimovie.widgets.activity.AssetsTest.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.TestServer;
import com.iflytek.aimovie.core.GlobalApp;
import com.iflytek.aimovie.core.UserPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Integral exchange (account tab, logged in): the user's number and integral balance. */
@RunWith(RobolectricTestRunner.class)
public class IntegrlExchangeTest {

	@Test
	public void showsNumberAndIntegral() throws Exception {
		TestServer.start();
		GlobalApp.getInstance(RuntimeEnvironment.getApplication());
		UserPrefs.getInstance().setLoginNum("13900000017");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), IntegrlExchangeActivity.class);
		IntegrlExchangeActivity activity = Robolectric.buildActivity(IntegrlExchangeActivity.class, intent).setup().get();
		TextView balance = (TextView) activity.findViewById(R.id.integrl_balance);
		waitFor(() -> "1200".equals(balance.getText().toString()));
		assertEquals("13900000017", ((TextView) activity.findViewById(R.id.integrl_MobileNumber)).getText().toString());
	}
}
