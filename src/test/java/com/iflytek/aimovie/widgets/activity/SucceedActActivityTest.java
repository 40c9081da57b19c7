/*
 * Tests the activity-booking success screen by walking the whole flow from the activity tab:
 * detail, join, cinema list, film list, showings, seat map and booking. booking() builds each
 * screen from the Intent the previous one started, waiting for the stub server's data before
 * tapping the first row. book() also submits the order and returns what the submit starts. One
 * test makes A001 a free zero-price activity so the submit reaches the success screen directly and
 * the stored order can be checked; the other pays the activity price by balance and checks that
 * the pay screen leads on to the success screen.
 */
package com.iflytek.aimovie.widgets.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.TestServer;
import com.iflytek.aimovie.UiWait;
import com.iflytek.aimovie.stub.StubServer;
import com.iflytek.aimovie.widgets.activity.cinema.QryCinemaByActActivity;
import com.iflytek.aimovie.widgets.activity.film.QryFilmByCinemaActivity;
import com.iflytek.aimovie.widgets.frag.activity.ActivityTab;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SucceedActActivityTest {

	/** Books seat 3:1 of A001's first showing in its first cinema (活动 → A001 → 参加 → …); what the submit starts. */
	static Intent book(String loginNum) throws Exception {
		BookingActivity booking = booking(loginNum);
		booking.findViewById(R.id.btn_submit_order).performClick();
		// Returns the Intent the booking screen starts once the order is submitted.
		return BookingActivityTest.waitForNext(booking);
	}

	/** The booking screen of seat 3:1 of A001's first showing in its first cinema. */
	static BookingActivity booking(String loginNum) throws Exception {
		ActDetailActivity detail = ActDetailActivityTest.open(ActivityTab.tap(0, loginNum));
		detail.findViewById(R.id.do_action).performClick();
		QryCinemaByActActivity cinemas = Robolectric.buildActivity(QryCinemaByActActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
		ListView list = (ListView) cinemas.findViewById(R.id.cinema_list);
		// Waits until both of A001's cinemas are in the adapter; tapping earlier would find no
		// row.
		UiWait.until(() -> list.getAdapter().getCount() == 2);
		// The row view comes straight from the adapter, so the list needs no measure or layout
		// before the click.
		list.getAdapter().getView(0, null, list).findViewById(R.id.layout_root).performClick();
		QryFilmByCinemaActivity films = Robolectric.buildActivity(QryFilmByCinemaActivity.class, shadowOf(cinemas).getNextStartedActivity()).setup().get();
		ListView filmList = (ListView) films.findViewById(R.id.film_list);
		UiWait.until(() -> filmList.getAdapter().getCount() == 1);
		filmList.getAdapter().getView(0, null, filmList).findViewById(R.id.layout_root).performClick();
		AiQryShowActivity shows = Robolectric.buildActivity(AiQryShowActivity.class, shadowOf(films).getNextStartedActivity()).setup().get();
		// mShowings fills once the showings load; only then is the first one booked.
		UiWait.until(() -> shows.mShowings.size() > 0);
		ListView showList = (ListView) shows.findViewById(R.id.list_show);
		showList.getAdapter().getView(0, null, showList).findViewById(R.id.submit).performClick();
		ChooseSeatActivity seats = ChooseSeatActivityTest.open(shadowOf(shows).getNextStartedActivity());
		// Taps seat 3:1 on the seat map before the booking button.
		ChooseSeatActivityTest.tap(seats, 3, 1);
		seats.findViewById(R.id.id_text_booking).performClick();
		return Robolectric.buildActivity(BookingActivity.class, shadowOf(seats).getNextStartedActivity()).setup().get();
	}

	@Test
	public void aZeroPanicActivityBookingShowsItsOrderAndGoesBackHome() throws Exception {
		StubServer server = TestServer.start();
		// Both fields are edited on the stub server before the flow starts, making the booking a
		// free zero-panic one; without them the submit leads to the pay screen, as in the next
		// test.
		server.find("activity", "activityId", "A001").put("zeroPanicBuying", "true");
		server.find("activity", "activityId", "A001").put("ticketPrice", "0");
		SucceedActActivity activity = Robolectric.buildActivity(SucceedActActivity.class, book("13800000001")).setup().get();
		// The order id shown on screen is used to find the stored order and check that it belongs
		// to A001 and succeeded.
		String orderId = ((TextView) activity.findViewById(R.id.succed_orderId)).getText().toString();
		assertEquals("A001", server.find("ticketOrder", "orderIID", orderId).get("activityIID"));
		assertEquals("订单成功", server.find("ticketOrder", "orderIID", orderId).get("orderStatus"));
		activity.findViewById(R.id.auto_back).performClick();
		// The auto-back button finishes the screen.
		assertTrue(activity.isFinishing());
	}

	@Test
	public void aPaidActivityOrderShowsTheActivitySuccess() throws Exception {
		TestServer.start();
		BookingActivity booking = booking("13800000003");
		// Both price lines show the activity's price rather than the showing's.
		assertEquals("票价：19.90元", BookingActivityTest.text(booking, R.id.booking_pay_price)); // the showing's is 38.00
		assertEquals("会员价：19.90元", BookingActivityTest.text(booking, R.id.booking_pay_price_member));
		booking.findViewById(R.id.btn_submit_order).performClick();
		PayForFilmTicketActivity pay = Robolectric.buildActivity(PayForFilmTicketActivity.class, BookingActivityTest.waitForNext(booking)).setup().get();
		// Waits for the balance button to be enabled before reading the amount due and paying.
		UiWait.until(() -> pay.findViewById(R.id.btn_pay_balance).isEnabled());
		assertEquals("19.90", ((TextView) pay.findViewById(R.id.lbl_order_need_pay_price)).getText().toString());
		pay.findViewById(R.id.btn_pay_balance).performClick();
		// Paying by balance has to start SucceedActActivity, the same screen the free booking
		// reaches directly.
		assertEquals(SucceedActActivity.class.getName(), BookingActivityTest.waitForNext(pay).getComponent().getClassName());
	}
}
