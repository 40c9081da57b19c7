/*
 * Tests the coins centre opened from the account menu for a logged-in user: it must load three
 * records and show a balance of 35. The second test repeats the balance check with the default
 * locale set to Germany, where the decimal separator is a comma. It restores the earlier default
 * in finally, so other tests keep their locale even if this one fails.
 */
package com.iflytek.aimovie.widgets.activity.account;

import static com.iflytek.aimovie.UiWait.until;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.TestServer;
import com.iflytek.aimovie.widgets.frag.account.AccountMenu;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Coins centre (account tab, logged in): the balance and the records, newest first. */
@RunWith(RobolectricTestRunner.class)
public class CoinsCenterTest {

	@Test
	public void showsCoinsAndRecords() throws Exception {
		TestServer.start();
		Intent intent = AccountMenu.open(R.id.item_my_coins, "13900000017");
		CoinsCenterActivity activity = Robolectric.buildActivity(CoinsCenterActivity.class, intent).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.list_movie_coin);
		until(() -> list.getAdapter().getCount() == 3);
		assertEquals("35", ((TextView) activity.findViewById(R.id.lbl_movie_coins)).getText().toString());
		// A ListView creates its child rows only when laid out, so it is measured and laid out at
		// 480×800 before getChildAt(0) is read.
		list.measure(0, 0);
		list.layout(0, 0, 480, 800);
		// Row 0 holds the newest record, so its description is the latest entry.
		TextView desc = (TextView) list.getChildAt(0).findViewById(R.id.lbl_item_desc);
		assertEquals("兑换抵用券", desc.getText().toString());
	}

	@Test
	public void theBalanceShowsUnderACommaDecimalLocale() throws Exception {
		Locale locale = Locale.getDefault();
		Locale.setDefault(Locale.GERMANY);
		try {
			TestServer.start();
			CoinsCenterActivity activity = Robolectric.buildActivity(CoinsCenterActivity.class,
					AccountMenu.open(R.id.item_my_coins, "13900000017")).setup().get();
			until(() -> ((ListView) activity.findViewById(R.id.list_movie_coin)).getAdapter().getCount() == 3);
			// Must match the text shown under the default locale, so the balance's formatting does
			// not take on the comma.
			assertEquals("35", ((TextView) activity.findViewById(R.id.lbl_movie_coins)).getText().toString());
		} finally {
			Locale.setDefault(locale);
		}
	}
}
