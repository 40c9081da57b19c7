package com.iflytek.aimovie.widgets.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.TestServer;
import com.iflytek.aimovie.core.GlobalApp;
import com.iflytek.aimovie.core.UserPrefs;
import com.iflytek.aimovie.pay.PayResultCodes;
import com.iflytek.aimovie.service.domain.info.KeyValue;
import com.iflytek.aimovie.service.domain.info.SeatRequestParams;
import com.iflytek.aimovie.service.remote.MovieApi;
import com.iflytek.aimovie.stub.StubServer;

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
public class PayForFilmTicketActivityTest {
	StubServer server;

	@Before
	public void setUp() throws Exception {
		server = TestServer.start();
		GlobalApp.getInstance(RuntimeEnvironment.getApplication()).setTelcom(false);
		UserPrefs.getInstance().setLoginNum("13800000001");
	}

	/** Books one seat through the seat choice and the booking screen; the pay screen, loaded. */
	static PayForFilmTicketActivity pay(int row, int col) throws Exception {
		BookingActivity booking = BookingActivityTest.book(row, col);
		booking.findViewById(R.id.btn_submit_order).performClick();
		PayForFilmTicketActivity pay = Robolectric.buildActivity(PayForFilmTicketActivity.class,
				BookingActivityTest.waitForNext(booking)).setup().get();
		idle(pay, 0);
		return pay;
	}

	/** Lets background tasks land: until the order is loaded, or for rounds * 20 ms. */
	static void idle(PayForFilmTicketActivity pay, int rounds) throws Exception {
		for (int i = 0; i < 600 && (pay.mRecord == null || i < rounds); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	Map<String, String> order(PayForFilmTicketActivity pay) {
		return server.find("ticketOrder", "orderIID", pay.paramOrderIID);
	}

	static void clickPayMethod(PayForFilmTicketActivity pay, int index) throws InterruptedException {
		ViewGroup methods = (ViewGroup) pay.findViewById(R.id.pay_method_panel);
		Thread.sleep(800); // ClickThrottle ignores a pay click within 800 ms of the last one
		methods.getChildAt(index).findViewById(R.id.imgPayMethod).performClick();
	}

	@Test
	public void showsTheOrderAndPayLaterKeepsItPayable() throws Exception {
		PayForFilmTicketActivity pay = pay(1, 1);
		assertEquals("星光影城", BookingActivityTest.text(pay, R.id.pay_cinema_name));
		assertEquals("38.00", BookingActivityTest.text(pay, R.id.lbl_order_need_pay_price));
		assertEquals(3, ((ViewGroup) pay.findViewById(R.id.pay_method_panel)).getChildCount());
		pay.findViewById(R.id.pay_wait).performClick();
		assertEquals("订单已保留，请在有效时间内到我的订单中完成支付", ShadowToast.getTextOfLatestToast());
		assertEquals("true", order(pay).get("allowPay"));
		assertTrue(pay.isFinishing());
	}

	@Test
	public void aConfirmedCancelRevertsTheOrderAndFreesItsSeat() throws Exception {
		PayForFilmTicketActivity pay = pay(1, 3);
		pay.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle(pay, 50);
		assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
		assertEquals("订单已取消", order(pay).get("orderStatus"));
		assertTrue(pay.isFinishing());
		SeatRequestParams params = new SeatRequestParams();
		params.hallId = "H01";
		params.seqNo = "S001";
		params.sectionId = "01";
		for (Object seat : MovieApi.loadTicketDetail(params).getShowSeats().tagList.items) {
			assertFalse("1:3".equals(((KeyValue) seat).key + ":" + ((KeyValue) seat).value));
		}
	}

	@Test
	public void theUsersBalancePaysTheOrderInFull() throws Exception {
		UserPrefs.getInstance().setLoginNum("13800000003");
		PayForFilmTicketActivity pay = pay(3, 2);
		idle(pay, 50);
		assertEquals("余额支付（可用100.00元）", BookingActivityTest.text(pay, R.id.btn_pay_balance));
		pay.findViewById(R.id.btn_pay_balance).performClick();
		idle(pay, 50);
		assertEquals(SucceedActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
		assertEquals("62.0", server.find("user", "mobile", "13800000003").get("balance"));
	}

	@Test
	public void unionPayStaysUnpaidUntilTheTestSetsItPaid() throws Exception {
		PayForFilmTicketActivity pay = pay(2, 1);
		clickPayMethod(pay, 2);
		idle(pay, 50);
		Intent result = new Intent().putExtra("pay_result", "cancel");
		pay.onActivityResult(10, 0, result);
		assertEquals("用户取消了支付", ShadowToast.getTextOfLatestToast());
		assertEquals("待支付", order(pay).get("orderStatus"));
		pay.onActivityResult(10, 0, result.putExtra("pay_result", "success"));
		assertEquals(SucceedActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void thePinCodeIsCheckedAndOnlyBilledOrdersGetPaid() throws Exception {
		GlobalApp.getInstance(RuntimeEnvironment.getApplication()).setTelcom(true);
		PayForFilmTicketActivity pay = pay(2, 2);
		clickPayMethod(pay, 0);
		Intent asked = shadowOf(pay).getNextStartedActivity();
		for (String pin : new String[] {"000000", null}) {
			VerifyPayPinCode verify = Robolectric.buildActivity(VerifyPayPinCode.class, asked).setup().get();
			verify.findViewById(R.id.btn_get_pin_code).performClick();
			idle(pay, 50);
			String issued = server.pin(pay.paramOrderIID);
			((EditText) verify.findViewById(R.id.valid_pin_code)).setText(pin == null ? issued : pin);
			verify.findViewById(R.id.btn_confirm_pay).performClick();
			shadowOf(pay).receiveResult(asked, PayResultCodes.success, shadowOf(verify).getResultIntent());
			idle(pay, 50);
			if (pin != null) {
				assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
				Map<String, String> billing = new LinkedHashMap<String, String>();
				billing.put("orderIID", pay.paramOrderIID);
				server.insert("billing", billing);
			}
		}
		SucceedActivity done = Robolectric.buildActivity(SucceedActivity.class, shadowOf(pay).getNextStartedActivity()).setup().get();
		assertEquals("购票成功！订单号：" + pay.paramOrderIID, BookingActivityTest.text(done, R.id.booking_id));
		assertEquals("订单成功", order(pay).get("orderStatus"));
	}
}
