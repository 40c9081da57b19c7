/*
 * Tests the integral exchange screen opened from the account menu's exchange-code entry for a
 * logged-in user. Once loaded, it must show the stub server's balance of 1200 and the user's
 * mobile number.
 */
package com.iflytek.aimovie.widgets.activity.account;

import static com.iflytek.aimovie.UiWait.until;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.TestServer;
import com.iflytek.aimovie.widgets.frag.account.AccountMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Integral exchange (account tab, logged in): the user's number and integral balance. */
@RunWith(RobolectricTestRunner.class)
public class IntegrlExchangeTest {

	@Test
	public void showsNumberAndIntegral() throws Exception {
		TestServer.start();
		Intent intent = AccountMenu.open(R.id.item_exchange_code, "13900000017");
		IntegrlExchangeActivity activity = Robolectric.buildActivity(IntegrlExchangeActivity.class, intent).setup().get();
		TextView balance = (TextView) activity.findViewById(R.id.integrl_balance);
		// The balance is awaited by its text because it arrives from the stub server after setup;
		// the number is then read without waiting.
		until(() -> "1200".equals(balance.getText().toString()));
		assertEquals("13900000017", ((TextView) activity.findViewById(R.id.integrl_MobileNumber)).getText().toString());
	}
}
