/*
 * Tests the showings list of a film in a cinema, reached the way a user reaches it: the cinema's
 * film list, then a tap on its first film. Each step builds the next activity from the intent the
 * previous one started. Showings load asynchronously, so every path waits on mShowings before
 * reading rows. The checks cover the row texts, the OrderInfo handed to the seat choice, a guest
 * being sent to login, and the activity price shown when the chain starts from an activity's
 * detail.
 */
package com.iflytek.aimovie.widgets.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.TestServer;
import com.iflytek.aimovie.UiWait;
import com.iflytek.aimovie.service.domain.info.OrderInfo;
import com.iflytek.aimovie.widgets.activity.cinema.QryCinemaByActActivity;
import com.iflytek.aimovie.widgets.activity.film.QryFilmByCinemaActivity;
import com.iflytek.aimovie.widgets.frag.activity.ActivityTab;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AiQryShowActivityTest {

	/** The showings of the cinema's first film, opened from the cinema's film list. */
	private static AiQryShowActivity open(String loginNum) throws Exception {
		// CinemaScreens.booking supplies the intent of the first cinema's booking button, with
		// loginNum as the user.
		QryFilmByCinemaActivity films = Robolectric.buildActivity(QryFilmByCinemaActivity.class,
				CinemaScreens.booking(0, loginNum)).setup().get();
		AiQryShowActivity shows = Robolectric.buildActivity(AiQryShowActivity.class,
				MainTabs.clickRow(films, (ListView) films.findViewById(R.id.film_list), 0)).setup().get();
		// Both showings of the first film must be loaded, because the tests read rows 0 and 1.
		UiWait.until(() -> shows.mShowings.size() == 2);
		return shows;
	}

	@Test
	public void listsTheShowingsByTimeWithPricesAndAPickGoesToTheSeats() throws Exception {
		AiQryShowActivity shows = open("13800000001");
		ListView list = (ListView) shows.findViewById(R.id.list_show);
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("2号厅", ((TextView) row.findViewById(R.id.show_hall)).getText().toString());
		assertEquals("￥32.00", ((TextView) row.findViewById(R.id.ticket_price)).getText().toString());
		String time = ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.show_time)).getText().toString();
		// Only the last five characters are compared, since the time text can hold more before the
		// clock time. Row 1 at 19:30 follows row 0, whose order time is 14:00.
		assertEquals("19:30", time.substring(time.length() - 5));

		row.findViewById(R.id.submit).performClick();
		Intent next = shadowOf(shows).getNextStartedActivity();
		assertEquals(ChooseSeatActivity.class.getName(), next.getComponent().getClassName());
		OrderInfo order = (OrderInfo) next.getSerializableExtra("OrderInfo");
		// The order carries hall id H2, the hall name, and a per-ticket price of 30.0, while the
		// row itself shows ￥32.00.
		assertEquals("H2", order.hallId);
		assertEquals("2号厅", order.hallName);
		assertEquals("星际远航", order.filmName);
		assertEquals("S702", order.seqNo);
		assertEquals("14:00", order.showingTime);
		assertEquals(30.0, order.perTicketPrice, 0.001);
	}

	@Test
	public void aGuestPickingAShowingLogsInFirst() throws Exception {
		AiQryShowActivity shows = open("");
		ListView list = (ListView) shows.findViewById(R.id.list_show);
		// This case taps the row's item view rather than its submit button, and it must still
		// start the login screen for a guest.
		list.getAdapter().getView(1, null, list).findViewById(R.id.item).performClick();
		assertEquals(UserLoginActivity.class.getName(),
				shadowOf(shows).getNextStartedActivity().getComponent().getClassName());
	}
	@Test
	public void anActivitysFilmInACinemaListsItsShowingsAtTheActivityPrice() throws Exception {
		TestServer.start();
		// ActivityTab.tap gives the intent of the first activity row for a guest. A filled title
		// shows that the detail has loaded before its action button is pressed.
		ActDetailActivity act = Robolectric.buildActivity(ActDetailActivity.class, ActivityTab.tap(0, "")).setup().get();
		UiWait.until(() -> ((TextView) act.findViewById(R.id.act_title)).getText().length() > 0);
		act.findViewById(R.id.do_action).performClick();
		QryCinemaByActActivity cinemas = Robolectric.buildActivity(QryCinemaByActActivity.class,
				shadowOf(act).getNextStartedActivity()).setup().get();
		QryFilmByCinemaActivity films = Robolectric.buildActivity(QryFilmByCinemaActivity.class,
				MainTabs.clickRow(cinemas, (ListView) cinemas.findViewById(R.id.cinema_list), 0)).setup().get();
		AiQryShowActivity shows = Robolectric.buildActivity(AiQryShowActivity.class,
				MainTabs.clickRow(films, (ListView) films.findViewById(R.id.film_list), 0)).setup().get();
		UiWait.until(() -> shows.mShowings.size() > 0);
		ListView rows = (ListView) shows.findViewById(R.id.list_show);
		// Passing an already built row as convertView sends the adapter through its reuse path, so
		// the activity price and count must be set there too.
		View row = rows.getAdapter().getView(0, rows.getAdapter().getView(0, null, rows), rows);
		assertEquals("￥19.90", ((TextView) row.findViewById(R.id.ticket_activity_price)).getText().toString());
		assertEquals("30张", ((TextView) row.findViewById(R.id.ticket_activity_count)).getText().toString());
	}
}
