/*
 * Exercises the membership deposit and upgrade screens and the pay screen that follows them, with
 * the stub server holding the users, deposits and billing rows. setUp logs MOBILE in as a
 * non-member on a non-telecom line. deposit() and upgrade() open the two entry screens, pay()
 * chains the deposit into the pay screen, and payByPin walks the pin screen and feeds its result
 * back by hand. A payment only counts once a billing row for its order id exists, so the tests
 * show the refusal first and then insert that row.
 */
package com.iflytek.aimovie.widgets.activity;

import static com.iflytek.aimovie.widgets.activity.FilmPassTest.next;
import static com.iflytek.aimovie.UiWait.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.TestServer;
import com.iflytek.aimovie.core.GlobalApp;
import com.iflytek.aimovie.core.UserPrefs;
import com.iflytek.aimovie.service.domain.info.PayRecordInfo;
import com.iflytek.aimovie.stub.StubServer;
import com.iflytek.aimovie.widgets.frag.account.AccountMenu;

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

/** Membership deposit and upgrade, and their payment through pay2. */
@RunWith(RobolectricTestRunner.class)
public class MembershipDepositTest {
	/**
	 * Login number written to the prefs and used to find this user's row on the stub server.
	 */
	private static final String MOBILE = "13800000001";
	private StubServer server;

	@Before
	public void setUp() throws Exception {
		// A fresh stub server for each test, kept so tests can read and edit its rows.
		server = TestServer.start();
		GlobalApp app = GlobalApp.getInstance(RuntimeEnvironment.getApplication());
		UserPrefs.getInstance().setLoginNum(MOBILE);
		// User state "0" is a non-member, which decides the gift blocks shown and the upgrade
		// checks.
		app.setUserState("0");
		// Not telecom, so the first pay method is not the pin; the pin test turns this on.
		app.setTelcom(false);
	}

	/** The deposit screen, opened by the deposit entry of the main screen's account tab. */
	private static DepositmeMbershipActivity deposit() {
		return Robolectric.buildActivity(DepositmeMbershipActivity.class, AccountMenu.open(R.id.deposit, MOBILE)).setup().get();
	}

	/** The upgrade screen, opened by the film-pass booking's open-VIP button. */
	private static UpgradeMembershipActivity upgrade(BookingFilmPassActivity booking) {
		booking.findViewById(R.id.btn_open_vip).performClick();
		// next() yields the Intent the button click started, and the upgrade screen is built from
		// it.
		return Robolectric.buildActivity(UpgradeMembershipActivity.class, next()).setup().get();
	}

	@Test
	public void nonMemberDepositsAGiftTierAndGoesToPayment() {
		DepositmeMbershipActivity activity = deposit();
		// For a non-member the plain gift block shows and its coupon variant stays hidden.
		assertEquals(View.VISIBLE, activity.findViewById(R.id.llayout_Prepaid_Gift_VIP).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.llayout_Prepaid_Gift_VIP_Coupon).getVisibility());
		activity.findViewById(R.id.VIP2Month).performClick();
		assertTrue(((RadioButton) activity.findViewById(R.id.radio01)).isChecked());
		activity.findViewById(R.id.btnUpgradeRecharge).performClick();
		PayRecordInfo record = (PayRecordInfo) next().getSerializableExtra("Bundle_Key_SimpleDepositMembership");
		// The two-month tier costs 50 and sends "2" as extArg, the same count the paid pin test
		// later finds in vipMonths.
		assertEquals("50", record.totalFee);
		assertEquals("2", record.extArg);
		assertEquals(MOBILE, record.loginNum);
	}

	@Test
	public void customAmountShowsItsGiftAndAnEmptyOneIsRefused() {
		DepositmeMbershipActivity activity = deposit();
		activity.findViewById(R.id.radio03).performClick();
		EditText amount = (EditText) activity.findViewById(R.id.etRechargeAmount);
		amount.setText("60");
		// Non-breaking spaces in the tip become plain ones, so the four leading spaces compare
		// equal.
		assertEquals("    赠送2个月VIP会员权益", activity.tvgiftviptips.getText().toString().replace('\u00a0', ' '));
		amount.setText("");
		activity.findViewById(R.id.btnUpgradeRecharge).performClick();
		assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
		// A null next() shows the refused click started no screen.
		assertNull(next());
	}

	@Test
	public void upgradeRefusesTheMonthPlanToAMember() throws Exception {
		BookingFilmPassActivity booking = FilmPassTest.booking(0);
		// The server row becomes a member only after the booking screen opened, so the upgrade
		// screen must reload the state, which the wait below checks on the app.
		server.find("user", "mobile", MOBILE).put("userStatus", "1");
		UpgradeMembershipActivity activity = upgrade(booking);
		until(() -> "1".equals(activity.getGlobalApp().getUserState()));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.id_Scrollllayout_Upgrade).getVisibility());
		((EditText) activity.findViewById(R.id.id_upgrade_vip_month)).setText("3");
		// Three months at 18.00 is 6.00 a month.
		assertEquals("18.00", activity.tvUpgradeVipPayPrice.getText().toString());
		activity.findViewById(R.id.id_upgrade_btn_pay).performClick();
		// A member is refused the month plan with a toast and gets no pay screen.
		assertEquals(activity.getString(R.string.havevip_hint), ShadowToast.getTextOfLatestToast());
		assertNull(next());
	}

	@Test
	public void upgradeRechargeTabGoesToPayment() throws Exception {
		UpgradeMembershipActivity activity = upgrade(FilmPassTest.booking(0));
		activity.findViewById(R.id.id_depositsendmembership).performClick();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.id_ScrollView_Prepaid_Gift_VIP).getVisibility());
		activity.findViewById(R.id.id_tv5001).performClick();
		activity.findViewById(R.id.id_upgrade_btn_recharge).performClick();
		// The id_tv5001 tier sends a total of 100 on to the pay screen.
		assertEquals("100", ((PayRecordInfo) next().getSerializableExtra("Bundle_Key_SimpleDepositMembership")).totalFee);
	}

	private PayForDepositMembershipActivity pay() {
		// Every payment test pays the two-month tier of 50 through this chain.
		DepositmeMbershipActivity deposit = deposit();
		deposit.findViewById(R.id.VIP2Month).performClick();
		deposit.findViewById(R.id.btnUpgradeRecharge).performClick();
		return Robolectric.buildActivity(PayForDepositMembershipActivity.class, next()).setup().get();
	}

	/** Pays through the first pay method (the phone-bill pin for telecom users) with the pin the server issued. */
	private void payByPin(PayForDepositMembershipActivity activity) throws Exception {
		Thread.sleep(800); // ClickThrottle ignores a pay click within 800 ms of the last one
		((LinearLayout) activity.findViewById(R.id.layout_paymethod)).getChildAt(0).findViewById(R.id.imgPayMethod).performClick();
		// In the telecom setup the first method starts the pin screen; its Intent builds that
		// screen and later carries the result back.
		Intent pinIntent = next();
		final VerifyPayPinCode verify = Robolectric.buildActivity(VerifyPayPinCode.class, pinIntent).setup().get();
		verify.findViewById(R.id.btn_get_pin_code).performClick();
		// The get-pin button is disabled once the request is made, and the server then holds a pin
		// for the order.
		until(() -> !verify.btnGetPinCode.isEnabled());
		((EditText) verify.findViewById(R.id.valid_pin_code)).setText(server.pin(activity.payRecordInfo.orderId));
		verify.findViewById(R.id.btn_confirm_pay).performClick();
		// The two activities are built apart, so the verify screen's result code and Intent are
		// handed to the pay screen through its shadow.
		shadowOf(activity).receiveResult(pinIntent, shadowOf(verify).getResultCode(), shadowOf(verify).getResultIntent());
	}

	@Test
	public void pinFromTheServerPaysTheDepositAndGivesTheMonths() throws Exception {
		GlobalApp.getInstance(RuntimeEnvironment.getApplication()).setTelcom(true);
		PayForDepositMembershipActivity activity = pay();
		assertEquals("￥50", ((TextView) activity.findViewById(R.id.txtPayPrice)).getText().toString());
		payByPin(activity);
		// With no billing row for the order, the first pin payment is refused with this toast.
		until(() -> "扣费未成功，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
		// The billing row for the order id is what lets the second attempt count as charged.
		server.insert("billing", Map.of("orderIID", activity.payRecordInfo.orderId));
		payByPin(activity);
		// The success screen is started through the application, so the wait looks there.
		until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		SucceedForDepositMernbershipActivity done = Robolectric.buildActivity(SucceedForDepositMernbershipActivity.class, next()).setup().get();
		assertEquals("订单号：" + activity.payRecordInfo.orderId, ((TextView) done.findViewById(R.id.succed_orderId)).getText().toString());
		// A paid deposit gives the user the tier's two months and member status.
		assertEquals("2", server.find("user", "mobile", MOBILE).get("vipMonths"));
		assertEquals("1", server.find("user", "mobile", MOBILE).get("userStatus"));
	}

	@Test
	@Config(shadows = FilmPassTest.ImplicitBind.class)
	public void alipayWithItsServiceReachesItsStandInAndLeavesTheDepositUnpaid() throws Exception {
		FilmPassTest.alipayPresent();
		final PayForDepositMembershipActivity activity = pay();
		Thread.sleep(800); // ClickThrottle ignores a pay click within 800 ms of the last one
		((LinearLayout) activity.findViewById(R.id.layout_paymethod)).getChildAt(1).findViewById(R.id.imgPayMethod).performClick();
		// mPayStatus is 1 straight after the click, before the payment's outcome arrives.
		assertEquals(1, activity.mPayStatus);
		until(() -> "支付未成功".equals(ShadowToast.getTextOfLatestToast()));
		// Without the paid shadow the deposit row stays unpaid.
		assertEquals("unpaid", server.find("deposit", "orderIID", activity.payRecordInfo.orderId).get("status"));
	}

	@Test
	@Config(shadows = {FilmPassTest.ImplicitBind.class, FilmPassTest.PaidAlipay.class})
	public void alipayPaymentIsCheckedAndOnlyABilledDepositIsPaid() throws Exception {
		FilmPassTest.alipayPresent();
		final PayForDepositMembershipActivity activity = pay();
		// The same pay view is clicked twice, before and after the billing row exists.
		View alipay = ((LinearLayout) activity.findViewById(R.id.layout_paymethod)).getChildAt(1).findViewById(R.id.imgPayMethod);
		Thread.sleep(800); // ClickThrottle ignores a pay click within 800 ms of the last one
		alipay.performClick();
		until(() -> "支付未成功".equals(ShadowToast.getTextOfLatestToast()));
		// After the failed check mPayStatus moves to 2.
		assertEquals(2, activity.mPayStatus);
		server.insert("billing", Map.of("orderIID", activity.payRecordInfo.orderId));
		// Keeps the second click outside the throttle window as well.
		Thread.sleep(800);
		alipay.performClick();
		until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		assertEquals(SucceedForDepositMernbershipActivity.class.getName(), next().getComponent().getClassName());
		// Only once the billing row exists does the deposit row turn paid.
		assertEquals("paid", server.find("deposit", "orderIID", activity.payRecordInfo.orderId).get("status"));
	}

	@Test
	public void bestpayStandInLeavesTheDepositUnpaid() throws Exception {
		final PayForDepositMembershipActivity activity = pay();
		Thread.sleep(800); // ClickThrottle ignores a pay click within 800 ms of the last one
		((LinearLayout) activity.findViewById(R.id.layout_paymethod)).getChildAt(0).findViewById(R.id.imgPayMethod).performClick();
		// The deposit row appears once the pay click reached the server. The short sleep and
		// looper drain then let any reply land before the checks.
		until(() -> server.find("deposit", "orderIID", activity.payRecordInfo.orderId) != null);
		Thread.sleep(200);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("unpaid", server.find("deposit", "orderIID", activity.payRecordInfo.orderId).get("status"));
		assertEquals("0", server.find("user", "mobile", MOBILE).get("userStatus"));
		// No success screen was started and the user is still a non-member.
		assertNull(next());
	}

	@Test
	public void cancelOnBackRevertsTheDeposit() {
		PayForDepositMembershipActivity activity = pay();
		// Back opens a dialog whose negative button leads to a second dialog; that dialog's
		// positive button confirms the cancel.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
		// The cancelled pay screen finishes with RESULT_FIRST_USER as its result code.
		assertEquals(Activity.RESULT_FIRST_USER, shadowOf(activity).getResultCode());
	}
}
