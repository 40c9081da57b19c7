package com.iflytek.aimovie.widgets.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.TestServer;
import com.iflytek.aimovie.core.ActivityNavigator;
import com.iflytek.aimovie.core.GlobalApp;
import com.iflytek.aimovie.core.UserPrefs;
import com.iflytek.aimovie.service.domain.info.FilmPass;
import com.iflytek.aimovie.service.domain.info.FilmPassInfo;
import com.iflytek.aimovie.service.remote.MovieApi;
import com.iflytek.aimovie.stub.StubServer;

import java.util.Date;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Film passes: the cinema's list, booking, and paying through pay/channel. */
@RunWith(RobolectricTestRunner.class)
public class FilmPassTest {
	private static final String MOBILE = "13800000001";
	private StubServer server;

	@Before
	public void setUp() throws Exception {
		server = TestServer.start();
		GlobalApp app = GlobalApp.getInstance(RuntimeEnvironment.getApplication());
		UserPrefs.getInstance().setLoginNum(MOBILE);
		app.setUserState("0");
		app.setTelcom(false);
	}

	static void waitFor(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 750 && !done.getAsBoolean(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(done.getAsBoolean());
	}

	static Intent next() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	private BookingFilmPassActivity booking(String passId) throws Exception {
		FilmPass pass = MovieApi.queryNewsList(passId).getFilmPass();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookingFilmPassActivity.class).putExtra("FilmPass", pass);
		final BookingFilmPassActivity activity = Robolectric.buildActivity(BookingFilmPassActivity.class, intent).setup().get();
		waitFor(() -> activity.mHolder.titleText.getText().toString().equals(pass.passName));
		return activity;
	}

	/** An unpaid order of one FP001 pass and its pay screen, opened as ActivityNavigator.payFilmPass opens it. */
	private PayForFilmPassActivity pay() {
		String iid = MovieApi.queryRecommendation("FP001", 1, MOBILE).orderIid;
		FilmPassInfo order = new FilmPassInfo(MOBILE, iid, 1, Float.valueOf(35f), "FP001", "周末观影通票", new Date());
		ActivityNavigator.payFilmPass(Robolectric.buildActivity(Activity.class).get(), order);
		return Robolectric.buildActivity(PayForFilmPassActivity.class, next()).setup().get();
	}

	private static View payRow(PayForFilmPassActivity activity, int index) {
		return ((LinearLayout) activity.findViewById(R.id.layout_paymethod)).getChildAt(index).findViewById(R.id.imgPayMethod);
	}

	@Test
	public void passesOfTheCinemaAreListedAndARecycledRowBooksItsOwnPass() throws Exception {
		// The Intent AiCinemaDetailActivity.gotoFilmPass builds.
		Bundle bundle = new Bundle();
		bundle.putString("Bundle_Key_SimpleCinemaInfo", "C001");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), FilmPassListActivity.class).putExtras(bundle);
		final FilmPassListActivity list = Robolectric.buildActivity(FilmPassListActivity.class, intent).setup().get();
		waitFor(() -> list.mData.size() == 2);
		ListView listView = (ListView) list.findViewById(R.id.listViewFilmPass);
		View row = listView.getAdapter().getView(1, listView.getAdapter().getView(0, null, listView), listView);
		assertEquals("3D影片通票", ((TextView) row.findViewById(R.id.film_pass_name)).getText().toString());
		assertEquals("￥45.00", ((TextView) row.findViewById(R.id.film_pass_per_price_for_member)).getText().toString());
		row.findViewById(R.id.booking_film_pass).performClick();
		assertEquals("3D影片通票", ((FilmPass) next().getSerializableExtra("FilmPass")).passName);
	}

	@Test
	public void bookedPassGoesToPaymentWithItsTotal() throws Exception {
		BookingFilmPassActivity activity = booking("FP001");
		((EditText) activity.findViewById(R.id.et_mobile)).setText("2");
		assertEquals("合计：￥70.00", activity.mHolder.amountText.getText().toString());
		activity.findViewById(R.id.btn_next).performClick();
		waitFor(() -> activity.isFinishing());
		FilmPassInfo order = (FilmPassInfo) next().getSerializableExtra("Bundle_Key_SimpleFilmPass");
		assertEquals(70f, order.payPrice, 0.001);
		assertEquals("2", server.find("passorder", "orderIID", order.orderIid).get("ticketNumber"));
	}

	@Test
	public void countPastThePersonalLimitIsRefused() throws Exception {
		BookingFilmPassActivity activity = booking("FP002");
		((EditText) activity.findViewById(R.id.et_mobile)).setText("3");
		activity.findViewById(R.id.btn_next).performClick();
		waitFor(() -> "每人限购2张".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("19", server.find("filmpass", "filmPassIID", "FP002").get("sellCount"));
	}

	@Test
	public void bookingWithoutLoginSubmitsAfterTheLogin() throws Exception {
		BookingFilmPassActivity activity = booking("FP001");
		UserPrefs.getInstance().setLoginNum("");
		activity.findViewById(R.id.btn_next).performClick();
		Intent login = next();
		assertEquals(UserLoginActivity.class.getName(), login.getComponent().getClassName());
		UserPrefs.getInstance().setLoginNum(MOBILE);
		shadowOf(activity).receiveResult(login, Activity.RESULT_OK, null);
		waitFor(() -> activity.isFinishing());
		assertEquals(PayForFilmPassActivity.class.getName(), next().getComponent().getClassName());
	}

	@Test
	public void pinFromTheServerPaysThePassOrder() throws Exception {
		GlobalApp.getInstance(RuntimeEnvironment.getApplication()).setTelcom(true);
		PayForFilmPassActivity activity = pay();
		payRow(activity, 0).performClick();
		Intent pinIntent = next();
		final VerifyPayPinCode verify = Robolectric.buildActivity(VerifyPayPinCode.class, pinIntent).setup().get();
		verify.findViewById(R.id.btn_get_pin_code).performClick();
		final String iid = activity.mFilmPassOrderInfo.orderIid;
		waitFor(() -> !verify.btnGetPinCode.isEnabled());
		((EditText) verify.findViewById(R.id.valid_pin_code)).setText(server.pin(iid));
		verify.findViewById(R.id.btn_confirm_pay).performClick();
		shadowOf(activity).receiveResult(pinIntent, shadowOf(verify).getResultCode(), shadowOf(verify).getResultIntent());
		waitFor(() -> "paid".equals(server.find("passorder", "orderIID", iid).get("status")));
		waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		assertEquals(SucceedForFilmPassActivity.class.getName(), next().getComponent().getClassName());
	}

	@Test
	public void bestpayStandInLeavesTheOrderUnpaid() throws Exception {
		PayForFilmPassActivity activity = pay();
		payRow(activity, 0).performClick();
		final String iid = activity.mFilmPassOrderInfo.orderIid;
		waitFor(() -> "bestpay".equals(server.find("passorder", "orderIID", iid).get("payChannel")));
		Thread.sleep(200);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("unpaid", server.find("passorder", "orderIID", iid).get("status"));
		assertEquals(null, next());
	}

	@Test
	public void cancelOnBackRevertsTheOrder() throws Exception {
		final PayForFilmPassActivity activity = pay();
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> activity.isFinishing());
		assertEquals("reverted", server.find("passorder", "orderIID", activity.mFilmPassOrderInfo.orderIid).get("status"));
		assertEquals(1, shadowOf(activity).getResultCode());
	}

	@Test
	public void orderLeftUnpaidTillTheCountdownEndsIsReverted() throws Exception {
		String iid = MovieApi.queryRecommendation("FP001", 1, MOBILE).orderIid;
		FilmPassInfo order = new FilmPassInfo(MOBILE, iid, 1, Float.valueOf(35f), "FP001", "周末观影通票", new Date());
		ActivityNavigator.payFilmPassForResult(Robolectric.buildActivity(Activity.class).get(), order, 0, 1);
		Robolectric.buildActivity(PayForFilmPassActivity.class, next()).setup();
		waitFor(() -> "reverted".equals(server.find("passorder", "orderIID", iid).get("status")));
	}

	@Test
	public void missingAlipayServiceOffersItsInstall() throws Exception {
		PayForFilmPassActivity activity = pay();
		payRow(activity, 1).performClick();
		waitFor(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent install = next();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
	}
}
