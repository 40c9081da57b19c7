/*
 * Exercises the film-pass flow against the stub server. It covers the pass list opened from cinema
 * C701's detail, a row's booking screen, and the pay screen with its pay methods, order revert on
 * back or on timeout, and the install prompt when the pay service is absent. Every test starts
 * from setUp's logged-in, non-telecom user on a fresh server. The helpers list, booking and pay
 * each build on the previous one and take the next activity's Intent from the application's
 * started-activity queue. Two Robolectric shadows let the Alipay SDK bind its service and return a
 * paid result.
 */
package com.iflytek.aimovie.widgets.activity;

import static com.iflytek.aimovie.UiWait.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.android.app.IAlixPay;
import com.iflytek.aimovie.R;
import com.iflytek.aimovie.TestServer;
import com.iflytek.aimovie.common.format.DateFormats;
import com.iflytek.aimovie.core.GlobalApp;
import com.iflytek.aimovie.core.UserPrefs;
import com.iflytek.aimovie.service.domain.info.FilmPass;
import com.iflytek.aimovie.service.domain.info.FilmPassInfo;
import com.iflytek.aimovie.stub.StubServer;

import java.time.Duration;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowToast;

/** Film passes: the cinema's list, booking, and paying through pay/channel. */
@RunWith(RobolectricTestRunner.class)
public class FilmPassTest {
	/**
	 * Login number shared by setUp and the helpers; the login test clears it and then restores it.
	 */
	private static final String MOBILE = "13800000001";
	private StubServer server;

	@Before
	public void setUp() throws Exception {
		server = TestServer.start();
		// The GlobalApp instance is fetched with the application before its setters run;
		// setTelcom(false) is the state the pin test overrides to true before calling pay().
		GlobalApp app = GlobalApp.getInstance(RuntimeEnvironment.getApplication());
		UserPrefs.getInstance().setLoginNum(MOBILE);
		app.setUserState("0");
		app.setTelcom(false);
	}

	/**
	 * Reads the application's shadow, so it picks up starts from any activity. Each call consumes
	 * one Intent and returns null when none is queued, as the bestpay test checks.
	 */
	static Intent next() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** The film passes of cinema C701, opened by its cinema detail's film-pass button. */
	private static FilmPassListActivity list() throws Exception {
		AiCinemaDetailActivity detail = CinemaScreens.detail(0, MOBILE);
		detail.mHolder.btnFilmPass.performClick();
		// The film-pass button queues the list's Intent and next() consumes it; the list then
		// loads its two passes asynchronously.
		final FilmPassListActivity list = Robolectric.buildActivity(FilmPassListActivity.class, next()).setup().get();
		until(() -> list.mData.size() == 2);
		return list;
	}

	/** The booking screen of the list's row (0: FP001, 1: FP002), opened by the row's booking button. */
	static BookingFilmPassActivity booking(int row) throws Exception {
		ListView listView = (ListView) list().findViewById(R.id.listViewFilmPass);
		// Builds the row with a null convertView and clicks its booking button, which queues the
		// booking Intent for that row's pass.
		listView.getAdapter().getView(row, null, listView).findViewById(R.id.booking_film_pass).performClick();
		final BookingFilmPassActivity activity = Robolectric.buildActivity(BookingFilmPassActivity.class, next()).setup().get();
		// The title is only filled once the pass data has been bound, so a non-empty title marks
		// the booking screen as ready.
		until(() -> activity.mHolder.titleText.length() > 0);
		return activity;
	}

	/** The pay screen of an unpaid order of one FP001 pass, opened by the booking's submit. */
	private static PayForFilmPassActivity pay() throws Exception {
		final BookingFilmPassActivity booking = booking(0);
		// Submit creates the order on the server, then starts the pay screen and finishes, so
		// next() is only read once finishing is true.
		booking.findViewById(R.id.btn_next).performClick();
		until(() -> booking.isFinishing());
		return Robolectric.buildActivity(PayForFilmPassActivity.class, next()).setup().get();
	}

	/** A context that binds a service by an implicit Intent, as the manifest's target (17) allows AlipayPayer to. */
	@Implements(className = "android.app.ContextImpl")
	public static class ImplicitBind extends ShadowContextImpl {
		/**
		 * Left empty so the shadow context skips its check on service Intents, letting the
		 * implicit IAlixPay bind through.
		 */
		@Override
		protected void validateServiceIntent(Intent service) {
		}
	}

	/** The Alipay SDK's pay task, as if the user paid: 9000 and the content it was handed, signed (robolectric.properties instruments com.alipay.sdk.app). */
	@Implements(className = "com.alipay.sdk.app.d")
	public static class PaidAlipay {
		@Implementation
		protected String a(String orderInfo) {
			// Cuts orderInfo at the first "&sign=" and appends a new sign type and sign. For
			// example "a=1&sign=x" gives result={a=1&sign_type="RSA"&sign="paid"}; with no
			// "&sign=" indexOf is -1 and substring throws.
			return "resultStatus={9000};memo={};result={" + orderInfo.substring(0, orderInfo.indexOf("&sign=")) + "&sign_type=\"RSA\"&sign=\"paid\"}";
		}
	}

	/** The Alipay secure-pay service, as if installed: its bind action resolves (binding it needs ImplicitBind). */
	static void alipayPresent() {
		ResolveInfo service = new ResolveInfo();
		service.serviceInfo = new ServiceInfo();
		service.serviceInfo.packageName = "com.alipay.android.app";
		service.serviceInfo.name = "com.alipay.android.app.MspService";
		// Registers the resolve info for an Intent whose action is the IAlixPay interface name, so
		// a package-manager query for that action finds this service.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(IAlixPay.class.getName()), service);
	}

	/** A pay-method row, once ClickThrottle's 800 ms since the last pay click (any test's) have passed. */
	private static View payRow(PayForFilmPassActivity activity, int index) throws InterruptedException {
		// A real sleep on the test thread, so every call adds 800 ms to the test. Row 0 is the pin
		// method when setTelcom(true) was set and bestpay otherwise; rows 1 and 2 are Alipay and
		// UnionPay.
		Thread.sleep(800);
		return ((LinearLayout) activity.findViewById(R.id.layout_paymethod)).getChildAt(index).findViewById(R.id.imgPayMethod);
	}

	@Test
	public void passesOfTheCinemaAreListedAndARecycledRowBooksItsOwnPass() throws Exception {
		FilmPassListActivity list = list();
		ListView listView = (ListView) list.findViewById(R.id.listViewFilmPass);
		// Row 0's view is passed as convertView for row 1, so the assertions prove the adapter
		// rebinds a reused view instead of keeping FP001's text.
		View row = listView.getAdapter().getView(1, listView.getAdapter().getView(0, null, listView), listView);
		assertEquals("3D影片通票", ((TextView) row.findViewById(R.id.film_pass_name)).getText().toString());
		assertEquals("￥45.00", ((TextView) row.findViewById(R.id.film_pass_per_price_for_member)).getText().toString());
		row.findViewById(R.id.booking_film_pass).performClick();
		// The booking Intent carries the pass as a serializable FilmPass extra, and its name must
		// be row 1's, not the reused row's.
		assertEquals("3D影片通票", ((FilmPass) next().getSerializableExtra("FilmPass")).passName);
		list.findViewById(R.id.btn_close).performClick();
		assertTrue(list.isFinishing());
	}

	@Test
	public void bookedPassGoesToPaymentWithItsTotal() throws Exception {
		// Typing 2 into et_mobile sets the pass count, and the total becomes 70.00, consistent
		// with 35.00 per FP001 pass.
		BookingFilmPassActivity activity = booking(0);
		((EditText) activity.findViewById(R.id.et_mobile)).setText("2");
		assertEquals("合计：￥70.00", activity.mHolder.amountText.getText().toString());
		activity.findViewById(R.id.btn_next).performClick();
		until(() -> activity.isFinishing());
		FilmPassInfo order = (FilmPassInfo) next().getSerializableExtra("Bundle_Key_SimpleFilmPass");
		// The order handed to the pay screen carries the same total as payPrice, and the server's
		// order stores the count as ticketNumber.
		assertEquals(70f, order.payPrice, 0.001);
		assertEquals("2", server.find("passorder", "orderIID", order.orderIid).get("ticketNumber"));
	}

	@Test
	public void countPastThePersonalLimitIsRefused() throws Exception {
		// FP002 allows 2 per person, so a count of 3 is refused; sellCount staying at 19 shows the
		// refusal leaves the pass's sales untouched.
		BookingFilmPassActivity activity = booking(1);
		((EditText) activity.findViewById(R.id.et_mobile)).setText("3");
		activity.findViewById(R.id.btn_next).performClick();
		until(() -> "每人限购2张".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("19", server.find("filmpass", "filmPassIID", "FP002").get("sellCount"));
	}

	@Test
	public void bookingWithoutLoginSubmitsAfterTheLogin() throws Exception {
		BookingFilmPassActivity activity = booking(0);
		// With the login number empty, submit starts the login screen instead of ordering. The
		// login is simulated by restoring the number and delivering RESULT_OK to the booking
		// screen, which then resumes the submit.
		UserPrefs.getInstance().setLoginNum("");
		activity.findViewById(R.id.btn_next).performClick();
		Intent login = next();
		assertEquals(UserLoginActivity.class.getName(), login.getComponent().getClassName());
		UserPrefs.getInstance().setLoginNum(MOBILE);
		shadowOf(activity).receiveResult(login, Activity.RESULT_OK, null);
		until(() -> activity.isFinishing());
		assertEquals(PayForFilmPassActivity.class.getName(), next().getComponent().getClassName());
	}

	@Test
	public void pinFromTheServerPaysThePassOrder() throws Exception {
		// Set before pay() so the pay screen's row 0 is the pin method; the bestpay test clicks
		// the same row without it.
		GlobalApp.getInstance(RuntimeEnvironment.getApplication()).setTelcom(true);
		PayForFilmPassActivity activity = pay();
		payRow(activity, 0).performClick();
		Intent pinIntent = next();
		final VerifyPayPinCode verify = Robolectric.buildActivity(VerifyPayPinCode.class, pinIntent).setup().get();
		verify.findViewById(R.id.btn_get_pin_code).performClick();
		final String iid = activity.mFilmPassOrderInfo.orderIid;
		// The get-pin button disables once the server has issued a pin, so server.pin(iid) is only
		// read after this wait.
		until(() -> !verify.btnGetPinCode.isEnabled());
		((EditText) verify.findViewById(R.id.valid_pin_code)).setText(server.pin(iid));
		verify.findViewById(R.id.btn_confirm_pay).performClick();
		// The verify screen's result is handed over by hand because the two activities were built
		// separately. This first delivery fails because the order has no billing row yet.
		shadowOf(activity).receiveResult(pinIntent, shadowOf(verify).getResultCode(), shadowOf(verify).getResultIntent());
		until(() -> "扣费未成功，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("unpaid", server.find("passorder", "orderIID", iid).get("status"));
		// A billing row for the order is what the server needs before marking it paid; the same
		// verify result is then delivered again.
		server.insert("billing", Map.of("orderIID", iid));
		shadowOf(activity).receiveResult(pinIntent, shadowOf(verify).getResultCode(), shadowOf(verify).getResultIntent());
		until(() -> "paid".equals(server.find("passorder", "orderIID", iid).get("status")));
		// The success screen starts after the paid status is saved, so the queue is peeked until
		// its Intent arrives and only then consumed with next().
		until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		SucceedForFilmPassActivity done = Robolectric.buildActivity(SucceedForFilmPassActivity.class, next()).setup().get();
		assertEquals("订单号：" + iid, ((TextView) done.findViewById(R.id.succed_orderId)).getText().toString());
		assertEquals("您已成功购买1张周末观影通票，凭短信到影院兑换", ((TextView) done.findViewById(R.id.lbl_success_tip)).getText().toString());
	}

	@Test
	public void bestpayStandInLeavesTheOrderUnpaid() throws Exception {
		PayForFilmPassActivity activity = pay();
		payRow(activity, 0).performClick();
		final String iid = activity.mFilmPassOrderInfo.orderIid;
		// Waiting for payChannel proves the request reached the server; the sleep and looper idle
		// then let any late callback run before the test checks that nothing was paid or started.
		until(() -> "bestpay".equals(server.find("passorder", "orderIID", iid).get("payChannel")));
		Thread.sleep(200);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("unpaid", server.find("passorder", "orderIID", iid).get("status"));
		assertEquals(null, next());
	}

	@Test
	public void unionPayReachesItsStandInAndLeavesTheOrderUnpaid() throws Exception {
		PayForFilmPassActivity activity = pay();
		payRow(activity, 2).performClick();
		final String iid = activity.mFilmPassOrderInfo.orderIid;
		// payOrderId being set to the order's iid shows the UnionPay branch finished its server
		// call, yet the order stays unpaid.
		until(() -> iid.equals(activity.mFilmPassOrderInfo.payOrderId));
		assertEquals("unpaid", server.find("passorder", "orderIID", iid).get("status"));
	}

	@Test
	@Config(shadows = ImplicitBind.class)
	public void alipayWithItsServiceReachesItsStandInAndLeavesTheOrderUnpaid() throws Exception {
		alipayPresent();
		PayForFilmPassActivity activity = pay();
		payRow(activity, 1).performClick();
		// Checked right after the click, before the toast: with the service present and the SDK
		// not shadowed, mPayStatus is 1.
		assertEquals(1, activity.mPayStatus);
		until(() -> "支付未成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("unpaid", server.find("passorder", "orderIID", activity.mFilmPassOrderInfo.orderIid).get("status"));
	}

	@Test
	@Config(shadows = {ImplicitBind.class, PaidAlipay.class})
	public void alipayPaymentIsCheckedAndOnlyABilledOrderIsPaid() throws Exception {
		alipayPresent();
		PayForFilmPassActivity activity = pay();
		final String iid = activity.mFilmPassOrderInfo.orderIid;
		payRow(activity, 1).performClick();
		until(() -> "支付未成功".equals(ShadowToast.getTextOfLatestToast()));
		// With PaidAlipay the first attempt still ends unpaid because no billing row exists, and
		// mPayStatus is 2. The second click after the billing insert marks the order paid.
		assertEquals(2, activity.mPayStatus);
		server.insert("billing", Map.of("orderIID", iid));
		payRow(activity, 1).performClick();
		until(() -> "paid".equals(server.find("passorder", "orderIID", iid).get("status")));
		until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		assertEquals(SucceedForFilmPassActivity.class.getName(), next().getComponent().getClassName());
	}

	@Test
	public void cancelOnBackRevertsTheOrder() throws Exception {
		final PayForFilmPassActivity activity = pay();
		// The order time label must equal the order's bookTime formatted with
		// DateFormats.orderTimeFormat.
		assertEquals(DateFormats.orderTimeFormat.format(activity.mFilmPassOrderInfo.bookTime),
				((TextView) activity.findViewById(R.id.order_item_txt_order_time)).getText().toString());
		// The dialog that back opens is answered with its negative button. After the looper runs,
		// the latest dialog is answered with its positive button, and only then does the screen
		// finish with the order reverted and result code 1.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		until(() -> activity.isFinishing());
		assertEquals("reverted", server.find("passorder", "orderIID", activity.mFilmPassOrderInfo.orderIid).get("status"));
		assertEquals(1, shadowOf(activity).getResultCode());
	}

	@Test
	public void orderLeftUnpaidTillTheCountdownEndsIsReverted() throws Exception {
		String iid = pay().mFilmPassOrderInfo.orderIid;
		// Moves the main looper's clock 11 minutes ahead without a real wait, letting the pay
		// screen's countdown run out; the server-side revert is then waited on.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(11));
		until(() -> "reverted".equals(server.find("passorder", "orderIID", iid).get("status")));
		assertEquals("支付超时，通票订单已取消", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void missingAlipayServiceOffersItsInstall() throws Exception {
		PayForFilmPassActivity activity = pay();
		payRow(activity, 1).performClick();
		// ProgressDialog extends AlertDialog, so the latest dialog is polled until it is no longer
		// the progress one but the install prompt.
		until(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Confirming the prompt queues a VIEW Intent typed as an Android package archive.
		Intent install = next();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
	}
}
