/*
 * Runs the ticket pay screen against the stub server after booking seats through
 * BookingActivityTest. It covers showing the order, paying later, cancelling, paying by balance
 * and coupons, the third-party methods and the pin. pay() books and loads the screen, idle()
 * drains the main looper while background work lands, order() reads the server's order row, and
 * clickPayMethod() waits out the click throttle first. Each test picks a login whose server row
 * holds the balance or coupons it needs.
 */
package com.iflytek.aimovie.widgets.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.TestServer;
import com.iflytek.aimovie.UiWait;
import com.iflytek.aimovie.core.GlobalApp;
import com.iflytek.aimovie.core.UserPrefs;
import com.iflytek.aimovie.pay.PayResultCodes;
import com.iflytek.aimovie.service.domain.info.KeyValue;
import com.iflytek.aimovie.service.domain.info.SeatRequestParams;
import com.iflytek.aimovie.service.remote.MovieApi;
import com.iflytek.aimovie.stub.StubServer;
import com.iflytek.aimovie.widgets.frag.account.AccountMenu;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PayForFilmTicketActivityTest {
	/**
	 * Stub server of the current test; order() reads its ticketOrder rows.
	 */
	StubServer server;

	@Before
	public void setUp() throws Exception {
		server = TestServer.start();
		GlobalApp.getInstance(RuntimeEnvironment.getApplication()).setTelcom(false);
		// Default login; tests that need a balance or coupons switch it before calling pay().
		UserPrefs.getInstance().setLoginNum("13800000001");
	}

	/** Books seats of one row through the seat choice and the booking screen; the pay screen, loaded. */
	static PayForFilmTicketActivity pay(int row, int... cols) throws Exception {
		BookingActivity booking = BookingActivityTest.book(row, cols);
		booking.findViewById(R.id.btn_submit_order).performClick();
		PayForFilmTicketActivity pay = Robolectric.buildActivity(PayForFilmTicketActivity.class,
				BookingActivityTest.waitForNext(booking)).setup().get();
		// With zero rounds this only waits for the order record to load.
		idle(pay, 0);
		return pay;
	}

	/** Lets background tasks land: until the order is loaded, or for rounds * 20 ms. */
	static void idle(PayForFilmTicketActivity pay, int rounds) throws Exception {
		// Runs at most 600 rounds of 20 ms, 12 s in all, and stops once mRecord is set and rounds
		// rounds have passed. With rounds 50 it keeps going for a full second even if the order
		// loaded at once.
		for (int i = 0; i < 600 && (pay.mRecord == null || i < rounds); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	Map<String, String> order(PayForFilmTicketActivity pay) {
		// Finds the order row by the screen's order id. Tests also write to this map to change
		// what the server answers.
		return server.find("ticketOrder", "orderIID", pay.paramOrderIID);
	}

	static void clickPayMethod(PayForFilmTicketActivity pay, int index) throws InterruptedException {
		// Method indexes follow the order of pay_method_panel's children.
		ViewGroup methods = (ViewGroup) pay.findViewById(R.id.pay_method_panel);
		Thread.sleep(800); // ClickThrottle ignores a pay click within 800 ms of the last one
		methods.getChildAt(index).findViewById(R.id.imgPayMethod).performClick();
	}

	@Test
	public void showsTheOrderAndPayLaterKeepsItPayable() throws Exception {
		PayForFilmTicketActivity pay = pay(1, 1);
		assertEquals("星光影城", BookingActivityTest.text(pay, R.id.pay_cinema_name));
		// One seat of this show costs 38.00.
		assertEquals("38.00", BookingActivityTest.text(pay, R.id.lbl_order_need_pay_price));
		assertEquals(3, ((ViewGroup) pay.findViewById(R.id.pay_method_panel)).getChildCount());
		UiWait.until(() -> pay.findViewById(R.id.btn_pay_balance).isEnabled()); // a coupon, none chosen, no balance
		pay.findViewById(R.id.btn_pay_balance).performClick();
		// Balance pay with no coupon chosen and no balance is refused with a toast.
		assertEquals("余额不足，请先选择要使用的券", ShadowToast.getTextOfLatestToast());
		pay.findViewById(R.id.pay_wait).performClick();
		assertEquals("订单已保留，请在有效时间内到我的订单中完成支付", ShadowToast.getTextOfLatestToast());
		// Paying later leaves the order payable on the server and closes the screen.
		assertEquals("true", order(pay).get("allowPay"));
		assertTrue(pay.isFinishing());
	}

	@Test
	public void aConfirmedCancelRevertsTheOrderAndFreesItsSeatAndBalance() throws Exception {
		UserPrefs.getInstance().setLoginNum("13800000005");
		PayForFilmTicketActivity pay = pay(1, 3);
		UiWait.until(() -> pay.findViewById(R.id.btn_pay_balance).isEnabled());
		pay.findViewById(R.id.btn_pay_balance).performClick(); // 35.50 of 38.00
		// The balance button then reports nothing left to use.
		UiWait.until(() -> "余额支付（可用0.00元）".equals(BookingActivityTest.text(pay, R.id.btn_pay_balance)));
		assertEquals("2.50", BookingActivityTest.text(pay, R.id.lbl_order_need_pay_price));
		pay.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog back = ShadowAlertDialog.getLatestAlertDialog();
		// The back dialog's negative button is the cancel-order choice, and the dialog after it
		// confirms.
		assertEquals("取消订单", back.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
		back.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle(pay, 50);
		assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
		assertEquals("订单已取消", order(pay).get("orderStatus"));
		// Cancelling gives the used 35.50 back to the user's row.
		assertEquals("35.5", server.find("user", "mobile", "13800000005").get("balance"));
		assertTrue(pay.isFinishing());
		SeatRequestParams params = new SeatRequestParams();
		params.hallId = "H01";
		params.seqNo = "S001";
		params.sectionId = "01";
		// Querying the same show's seats afterwards, row 1 column 3 must not appear among the
		// listed seats.
		for (Object seat : MovieApi.querySeatStatus(params).getShowSeats().tagList.items) {
			assertFalse("1:3".equals(((KeyValue) seat).key + ":" + ((KeyValue) seat).value));
		}
	}

	@Test
	public void aRefusedCancelLeavesTheOrderToTheTimeoutsRevert() throws Exception {
		PayForFilmTicketActivity pay = pay(3, 3);
		// The cancel is refused by editing the server's order row directly.
		order(pay).put("allowCancel", "false");
		pay.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		UiWait.until(() -> "该订单不能取消".equals(ShadowToast.getTextOfLatestToast()));
		// With cancelling allowed again, 16 minutes of main-looper time let the screen's delayed
		// timeout cancel the order.
		order(pay).put("allowCancel", "true");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(16));
		UiWait.until(() -> "订单已取消".equals(order(pay).get("orderStatus")));
	}

	@Test
	public void theUsersBalancePaysTheOrderInFull() throws Exception {
		UserPrefs.getInstance().setLoginNum("13800000003");
		PayForFilmTicketActivity pay = pay(3, 2);
		idle(pay, 50);
		// This login's row holds 100.00, which the balance button shows once loaded.
		assertEquals("余额支付（可用100.00元）", BookingActivityTest.text(pay, R.id.btn_pay_balance));
		pay.findViewById(R.id.btn_pay_balance).performClick();
		idle(pay, 50);
		assertEquals(SucceedActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
		// 100 less the 38.00 order leaves 62.0.
		assertEquals("62.0", server.find("user", "mobile", "13800000003").get("balance"));
	}

	@Test
	public void chosenCouponsThenTheBalancePayTheOrderAndAreUsedUp() throws Exception {
		UserPrefs.getInstance().setLoginNum("13800000008");
		PayForFilmTicketActivity pay = pay(2, 1, 2);
		ListView coupons = (ListView) pay.findViewById(R.id.list_coupon);
		UiWait.until(() -> coupons.getAdapter().getCount() == 2); // not the one of another cinema
		// Draining the looper lays out the list, so its first child exists.
		shadowOf(Looper.getMainLooper()).idle();
		for (View shown : new View[] {coupons.getChildAt(0), pay.findViewById(R.id.btn_pay_balance),
				pay.findViewById(R.id.pay_method_panel), pay.findViewById(R.id.pay_wait)}) {
			// Each checked view is asked to scroll into view. It must then have a height and end
			// inside the root view's height.
			shown.requestRectangleOnScreen(new Rect(0, 0, shown.getWidth(), shown.getHeight()), true); // scrolled to
			int[] at = new int[2];
			shown.getLocationInWindow(at);
			assertTrue(shown.getHeight() > 0 && at[1] + shown.getHeight() <= shown.getRootView().getHeight());
		}
		View discount = coupons.getAdapter().getView(1, null, coupons);
		// The second coupon takes off the whole 38.00 seat price.
		assertEquals("-￥38.00", ((TextView) discount.findViewById(R.id.price)).getText().toString());
		coupons.getAdapter().getView(0, null, coupons).performClick();
		discount.performClick();
		// The two chosen coupons cut 48.00 in all.
		assertEquals("用券抵扣：48.00元", BookingActivityTest.text(pay, R.id.lbl_coupon_cut_amount));
		pay.findViewById(R.id.btn_pay_balance).performClick();
		assertEquals(SucceedActivity.class.getName(), BookingActivityTest.waitForNext(pay).getComponent().getClassName());
		assertEquals("2.0", server.find("user", "mobile", "13800000008").get("balance"));
		AssetsListActivity assets = Robolectric.buildActivity(AssetsListActivity.class,
				AccountMenu.open(R.id.item_my_assets, "13800000008")).setup().get();
		// The asset list is read only after its loading dialog has closed.
		UiWait.until(() -> !assets.mDialog.isShowing());
		// One coupon is left, the other cinema's, once both used ones are gone.
		assertEquals(1, ((ListView) assets.findViewById(R.id.list_coupon)).getAdapter().getCount());
	}

	@Test
	public void bestpayAndUnionPayStayUnpaidUntilTheTestSetsItPaid() throws Exception {
		PayForFilmTicketActivity pay = pay(2, 1);
		// The first method, in this non-telecom setup, leaves the order pending.
		clickPayMethod(pay, 0);
		idle(pay, 50);
		assertEquals("待支付", order(pay).get("orderStatus"));
		clickPayMethod(pay, 2);
		idle(pay, 50);
		Intent result = new Intent().putExtra("pay_result", "cancel");
		// The result goes straight to onActivityResult. Both calls pass result code 0, so only the
		// pay_result extra differs between cancel and success.
		pay.onActivityResult(10, 0, result);
		assertEquals("用户取消了支付", ShadowToast.getTextOfLatestToast());
		assertEquals("待支付", order(pay).get("orderStatus"));
		pay.onActivityResult(10, 0, result.putExtra("pay_result", "success"));
		assertEquals(SucceedActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	@Config(shadows = {FilmPassTest.ImplicitBind.class, FilmPassTest.PaidAlipay.class})
	public void alipayPaymentOfAnUnbilledOrderIsReportedUnpaid() throws Exception {
		FilmPassTest.alipayPresent();
		PayForFilmTicketActivity pay = pay(2, 1);
		clickPayMethod(pay, 1);
		// mPayStatus is 1 while the Alipay call runs and 2 after its check found the order
		// unbilled.
		assertEquals(1, pay.mPayStatus);
		UiWait.until(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(2, pay.mPayStatus);
		assertEquals("待支付", order(pay).get("orderStatus"));
	}

	@Test
	public void thePinCodeIsCheckedAndOnlyBilledOrdersGetPaid() throws Exception {
		// For a telecom user the first method opens the pin screen.
		GlobalApp.getInstance(RuntimeEnvironment.getApplication()).setTelcom(true);
		PayForFilmTicketActivity pay = pay(2, 2);
		clickPayMethod(pay, 0);
		Intent asked = shadowOf(pay).getNextStartedActivity();
		// The first round sends a wrong pin; null in the second round means the pin the server
		// issued.
		for (String pin : new String[] {"000000", null}) {
			VerifyPayPinCode verify = Robolectric.buildActivity(VerifyPayPinCode.class, asked).setup().get();
			verify.findViewById(R.id.btn_get_pin_code).performClick();
			// Draining the looper lets the pin request reach the server before the issued pin is
			// read.
			idle(pay, 50);
			String issued = server.pin(pay.paramOrderIID);
			((EditText) verify.findViewById(R.id.valid_pin_code)).setText(pin == null ? issued : pin);
			verify.findViewById(R.id.btn_confirm_pay).performClick();
			// Both rounds pass the success code, so the pay screen's server check decides the
			// outcome.
			shadowOf(pay).receiveResult(asked, PayResultCodes.success, shadowOf(verify).getResultIntent());
			idle(pay, 50);
			if (pin != null) {
				assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
				Map<String, String> billing = new LinkedHashMap<String, String>();
				billing.put("orderIID", pay.paramOrderIID);
				// The billing row inserted after the wrong pin lets the second round's payment
				// succeed.
				server.insert("billing", billing);
			}
		}
		SucceedActivity done = Robolectric.buildActivity(SucceedActivity.class, shadowOf(pay).getNextStartedActivity()).setup().get();
		assertEquals("购票成功！订单号：" + pay.paramOrderIID, BookingActivityTest.text(done, R.id.booking_id));
		assertEquals("订单成功", order(pay).get("orderStatus"));
	}
}
