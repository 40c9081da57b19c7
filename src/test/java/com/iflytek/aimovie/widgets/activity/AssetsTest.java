/*
 * Tests the my-assets screen for the logged-in user 13900000017: the coupon list, and activating a
 * coupon by its three-part code. setUp starts the stub server and stores the login before any
 * screen opens. assets() opens the list and waits for its loading dialog to close. activation()
 * goes from the list's activate button to the activation screen, fills in the code and submits it.
 * A valid code binds coupon C003 to the user, and once the result returns, the list reloads with
 * it; a wrong code leaves C003 unbound.
 */
package com.iflytek.aimovie.widgets.activity;

import static com.iflytek.aimovie.UiWait.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.TestServer;
import com.iflytek.aimovie.core.GlobalApp;
import com.iflytek.aimovie.core.UserPrefs;
import com.iflytek.aimovie.stub.StubServer;
import com.iflytek.aimovie.widgets.frag.account.AccountMenu;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** My assets (account tab, logged in): the coupon list and activating a coupon. */
@RunWith(RobolectricTestRunner.class)
public class AssetsTest {
	private StubServer server;
	/**
	 * Holds the intent the list started for a result, so that the same intent can be handed back
	 * with the result later.
	 */
	private Intent request;

	@Before
	public void setUp() throws Exception {
		server = TestServer.start();
		// Called with the Robolectric application before UserPrefs is used.
		GlobalApp.getInstance(RuntimeEnvironment.getApplication());
		UserPrefs.getInstance().setLoginNum("13900000017");
	}

	private AssetsListActivity assets() throws Exception {
		Intent intent = AccountMenu.open(R.id.item_my_assets, "13900000017");
		AssetsListActivity activity = Robolectric.buildActivity(AssetsListActivity.class, intent).setup().get();
		// The list's dialog stays up while the coupons load, so its closing marks the list as
		// filled.
		until(() -> !activity.mDialog.isShowing());
		return activity;
	}

	/**
	 * parts must hold at least three strings, one for each code input.
	 */
	private ActivateCouponActivity activation(AssetsListActivity assets, String... parts) {
		assets.findViewById(R.id.btn_active_coupon).performClick();
		request = shadowOf(assets).getNextStartedActivityForResult().intent;
		ActivateCouponActivity activity = Robolectric.buildActivity(ActivateCouponActivity.class, request).setup().get();
		((EditText) activity.findViewById(R.id.input_coupon_no1)).setText(parts[0]);
		((EditText) activity.findViewById(R.id.input_coupon_no2)).setText(parts[1]);
		((EditText) activity.findViewById(R.id.input_coupon_no3)).setText(parts[2]);
		activity.findViewById(R.id.btn_active).performClick();
		return activity;
	}

	@Test
	public void listsTheUsersCoupons() throws Exception {
		ListView list = (ListView) assets().findViewById(R.id.list_coupon);
		assertEquals(2, list.getAdapter().getCount());
	}

	@Test
	public void activatedCouponJoinsTheList() throws Exception {
		AssetsListActivity assets = assets();
		ActivateCouponActivity activity = activation(assets, "8888", "1234", "ABCD");
		// A progress dialog shows while the server is asked, so the first alert that is not one is
		// the answer.
		until(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
		assertEquals("13900000017", server.find("coupon", "couponNo", "C003").get("mobileNumber"));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		// Robolectric does not pass the finished activity's result back by itself, so it is
		// delivered to the list by hand with the saved request intent.
		shadowOf(assets).receiveResult(request, Activity.RESULT_OK, null);
		until(() -> ((ListView) assets.findViewById(R.id.list_coupon)).getAdapter().getCount() == 3);
	}

	@Test
	public void wrongCodeShowsTheServersMessage() throws Exception {
		activation(assets(), "8888", "1234", "XXXX");
		until(() -> "券号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
		// The coupon row still has no mobileNumber, so the failed activation wrote nothing.
		assertEquals(null, server.find("coupon", "couponNo", "C003").get("mobileNumber"));
	}
}
