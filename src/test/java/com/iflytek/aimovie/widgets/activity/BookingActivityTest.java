/*
 * Tests the booking screen that follows the seat choice, with the stub server and user 13800000001
 * set up before each test. book() reuses ChooseSeatActivityTest to reach the seat map of showing
 * S001, taps the given seats of one row, and builds the booking screen from the intent that
 * starts. Submitting creates a ticket order on the server and moves on to payment. Without a
 * login, it starts the login screen first and goes on to payment once login returns RESULT_OK.
 */
package com.iflytek.aimovie.widgets.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.TestServer;
import com.iflytek.aimovie.UiWait;
import com.iflytek.aimovie.core.GlobalApp;
import com.iflytek.aimovie.core.UserPrefs;
import com.iflytek.aimovie.stub.StubServer;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BookingActivityTest {
	StubServer server;

	@Before
	public void setUp() throws Exception {
		server = TestServer.start();
		GlobalApp.getInstance(RuntimeEnvironment.getApplication());
		UserPrefs.getInstance().setLoginNum("13800000001");
	}

	/** The booking screen the seat choice starts with the seats of one row picked. */
	static BookingActivity book(int row, int... cols) throws Exception {
		ChooseSeatActivity seats = ChooseSeatActivityTest.pick(null);
		// Every column is tapped in the same row; for example, book(3, 1) selects row 3, seat 1.
		for (int col : cols) {
			ChooseSeatActivityTest.tap(seats, row, col);
		}
		seats.findViewById(R.id.id_text_booking).performClick();
		return Robolectric.buildActivity(BookingActivity.class, shadowOf(seats).getNextStartedActivity()).setup().get();
	}

	static Intent waitForNext(android.app.Activity activity) throws Exception {
		// peekNextStartedActivity leaves the intent queued, so polling on it does not lose the
		// intent the next line takes.
		UiWait.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
		return shadowOf(activity).getNextStartedActivity();
	}

	static String text(android.app.Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void submitCreatesTheOrderAndGoesOnToPayment() throws Exception {
		BookingActivity booking = book(3, 1);
		assertEquals("星光影城", text(booking, R.id.booking_cinema));
		assertEquals("1号厅", text(booking, R.id.booking_hall_name));
		assertEquals("3排1列", text(booking, R.id.booking_seat));
		assertEquals("票价：38.00元", text(booking, R.id.booking_pay_price));
		booking.findViewById(R.id.btn_submit_order).performClick();
		Intent next = waitForNext(booking);
		assertEquals(PayForFilmTicketActivity.class.getName(), next.getComponent().getClassName());
		// The payment intent carries the new order id, which is used to find the order row on the
		// server.
		Map<String, String> order = server.find("ticketOrder", "orderIID", next.getStringExtra("OrderIID"));
		// Seats are stored as row:column, so row 3, column 1 becomes 3:1.
		assertEquals("3:1", order.get("seatID"));
		assertEquals("待支付", order.get("orderStatus"));
	}

	@Test
	public void withNobodyLoggedInTheLoginComesFirstThenTheOrder() throws Exception {
		BookingActivity booking = book(3, 3);
		// The login is cleared only after the booking screen is built, so the seat choice still
		// ran as a logged-in user.
		UserPrefs.getInstance().setLoginNum("");
		booking.findViewById(R.id.btn_submit_order).performClick();
		Intent login = shadowOf(booking).getNextStartedActivity();
		assertEquals(UserLoginActivity.class.getName(), login.getComponent().getClassName());
		UserPrefs.getInstance().setLoginNum("13800000001");
		// Delivering RESULT_OK for the login intent makes the booking go on to payment without a
		// second click.
		shadowOf(booking).receiveResult(login, Activity.RESULT_OK, null);
		assertEquals(PayForFilmTicketActivity.class.getName(), waitForNext(booking).getComponent().getClassName());
		assertEquals("票价：38.00元", text(booking, R.id.booking_pay_price));
	}
}
