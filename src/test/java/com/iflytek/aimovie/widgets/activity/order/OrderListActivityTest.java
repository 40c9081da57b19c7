/*
 * Drives the order list screen against the in-process test server. setUp seeds one unpaid and one
 * paid ticket order for this login, plus a paid film pass, but only when the server holds none
 * yet. Each test opens the list through the Intent the account menu starts, then checks rows,
 * clicks and what the server stores afterwards. Rows are built straight from the adapters, and
 * idle() pumps the main looper so the screen's server callbacks have run before each assertion.
 */
package com.iflytek.aimovie.widgets.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.TestServer;
import com.iflytek.aimovie.UiWait;
import com.iflytek.aimovie.core.GlobalApp;
import com.iflytek.aimovie.core.UserPrefs;
import com.iflytek.aimovie.service.domain.info.OrderInfo;
import com.iflytek.aimovie.service.domain.request.PinOrderRequest;
import com.iflytek.aimovie.service.remote.MovieApi;
import com.iflytek.aimovie.stub.StubServer;
import com.iflytek.aimovie.widgets.activity.PayForFilmTicketActivity;
import com.iflytek.aimovie.widgets.frag.account.AccountMenu;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OrderListActivityTest {
	/**
	 * The login for every seeded order and query. setUp and AccountMenu.open both set it, so the
	 * list holds only these orders.
	 */
	static final String USER = "13800000002";
	StubServer server;

	@Before
	public void setUp() throws Exception {
		server = TestServer.start();
		GlobalApp.getInstance(RuntimeEnvironment.getApplication());
		UserPrefs.getInstance().setLoginNum(USER);
		// Seeding happens only while the server has no ticket order for this login. Seeding again
		// would add two more rows and break the counts of 2 the tests assert.
		if (server.select("ticketOrder", "mobileNumber", USER).isEmpty()) {
			// The tests expect the unpaid order at row 0 and the paid one at row 1, which matches
			// this booking order.
			order("3:2", false);
			order("3:4", true);
			// The pass is booked for 2 units, then marked paid directly in the server's passorder
			// row, without any payment call.
			server.find("passorder", "orderIID", MovieApi.orderFilmPass("FP001", 2, USER).orderIid).put("status", "paid");
		}
	}

	/** A ticket order of the user as booking makes it; paid by pin where the test billed it. */
	void order(String seat, boolean paid) {
		OrderInfo order = new OrderInfo("C001", "L001", "H01", "1号厅", "F001", "S001", "星光影城", "星际穿越",
				"3D", "2026-12-20 19:30", 40.0, 35.0, 5.0, 0.0, 12, 1);
		order.mobileNumber = USER;
		order.seatId = seat;
		order.fieldAreaId = "01";
		order.payPrice = "40.00";
		// The server's order id is needed only on the paid path. There it ties the submission, the
		// billing row and the pin lookup to the same order.
		String iid = MovieApi.bookTickets(order, false).orderIid;
		if (paid) {
			order.orderId = iid;
			// Paying runs in three steps against the server: submit the offline order, add a
			// billing row for the id, then redeem with the pin the server holds for that id.
			MovieApi.submitOfflineOrder(order, "1234");
			Map<String, String> billing = new LinkedHashMap<String, String>();
			billing.put("orderIID", iid);
			server.insert("billing", billing);
			MovieApi.queryRedeemInfo(new PinOrderRequest("1232", iid, server.pin(iid)));
		}
	}

	/** The order list the account tab's orders entry opens in the main screen. */
	static OrderListActivity open() throws Exception {
		// The Intent comes from a real click in the main screen, so its extras are whatever the
		// app sets, not hand-built ones.
		OrderListActivity activity = Robolectric.buildActivity(OrderListActivity.class,
				AccountMenu.open(R.id.item_myorders, USER)).setup().get();
		idle(activity);
		return activity;
	}

	static void idle(OrderListActivity activity) throws Exception {
		// 100 rounds of 20 ms, about two seconds in all. Results from background threads get time
		// to post to the main looper, and each idle() runs what they posted.
		for (int i = 0; i < 100; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	static View row(ListView list, int i) {
		// A null convertView inflates a fresh row on each call, so a test never needs the ListView
		// to be laid out.
		return list.getAdapter().getView(i, null, list);
	}

	static String status(ListView list, int i) {
		return ((TextView) row(list, i).findViewById(R.id.status)).getText().toString();
	}

	@Test
	public void listsTicketAndPassOrdersWithTheirStates() throws Exception {
		OrderListActivity activity = open();
		assertEquals(2, activity.ticketList.getAdapter().getCount());
		assertEquals("待支付", status(activity.ticketList, 0));
		assertEquals("订单成功", status(activity.ticketList, 1));
		// The pass tab moves the pager to page 1, where passList shows the seeded pass.
		activity.findViewById(R.id.tab_pass).performClick();
		assertEquals(1, activity.film_viewpager.getCurrentItem());
		assertEquals("周末观影通票", ((TextView) row(activity.passList, 0).findViewById(R.id.title)).getText().toString());
	}

	@Test
	public void anUnpaidOrderGoesToPaymentAPaidOneResendsItsSmsAndIsRefunded() throws Exception {
		OrderListActivity activity = open();
		row(activity.ticketList, 0).performClick();
		PayForFilmTicketActivity pay = Robolectric.buildActivity(PayForFilmTicketActivity.class,
				shadowOf(activity).getNextStartedActivity()).setup().get();
		// The payment screen is built from the started Intent. The wait ends once it shows 40.00,
		// the payPrice set in order().
		UiWait.until(() -> "40.00".equals(((TextView) pay.findViewById(R.id.lbl_order_need_pay_price)).getText().toString()));
		row(activity.ticketList, 1).performClick();
		AlertDialog detail = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertTrue(shadowOf(detail).getMessage().toString().contains("2099-12-20 19:30"));
		// In the paid order's dialog, neutral resends the SMS and positive cancels. Both go to the
		// server, so idle() runs before the toast or the status is read.
		detail.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		idle(activity);
		assertEquals("短信已重新发送", ShadowToast.getTextOfLatestToast());
		row(activity.ticketList, 1).performClick();
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle(activity);
		assertEquals("订单已取消", status(activity.ticketList, 1));
		// get(1) assumes the server returns this login's orders in booking order, with the paid
		// one second.
		assertEquals("订单已取消", server.select("ticketOrder", "mobileNumber", USER).get(1).get("orderStatus"));
	}

	@Test
	public void aPaidPassOrderResendsItsSms() throws Exception {
		OrderListActivity activity = open();
		row(activity.passList, 0).performClick();
		OrderDetailForFilmPassActivity detail = Robolectric.buildActivity(OrderDetailForFilmPassActivity.class,
				shadowOf(activity).getNextStartedActivity()).setup().get();
		assertEquals(View.GONE, detail.findViewById(R.id.btn_repay).getVisibility());
		detail.findViewById(R.id.btn_resend_sms).performClick();
		idle(activity);
		assertEquals("短信已重新发送", ShadowToast.getTextOfLatestToast());
		assertTrue(detail.findViewById(R.id.btn_revert).getVisibility() == View.GONE);
	}
}
