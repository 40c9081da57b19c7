/*
 * Runs the payment of one ticket order. onCreate reads the OrderIID extra and starts
 * RefreshOrderCallback behind the loading indicator. initData reads mRecord, so it must run only
 * after mRecord is set. It fills the order card and sets the coupon discount; only on its first
 * run does it build the pay method buttons and start the countdown. getNeedPay, the amount still
 * due, drives both the coupon cut and the order given to pay plugins, while mPayStatus and
 * mRemainSecond decide whether a timeout reverts the order.
 */
package com.iflytek.aimovie.widgets.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.core.ActivityNavigator;
import com.iflytek.aimovie.pay.PayHelper;
import com.iflytek.aimovie.pay.order.PayItem;
import com.iflytek.aimovie.payment.flow.PayMethodList;
import com.iflytek.aimovie.service.domain.info.OrderInfo;
import com.iflytek.aimovie.service.domain.info.UserBuyRecord;
import com.iflytek.aimovie.util.BackgroundTask;
import com.iflytek.aimovie.util.CountdownTimer;
import com.iflytek.aimovie.util.DialogUtils;
import com.iflytek.aimovie.widgets.LoadingDialog;
import com.iflytek.aimovie.widgets.adapter.CouponAdapter;
import com.iflytek.aimovie.widgets.adapter.UsageRecordAdapter;
import com.iflytek.aimovie.widgets.view.AnimatedButton;

import java.util.ArrayList;
import java.util.List;

/**
 * Pays a ticket order: the order card with what was paid already, the countdown, the user's
 * usable coupons and balance (1604 / 1605) and the pay methods of payment/flow.
 */
public class PayForFilmTicketActivity extends BasePopActivity {
	/**
	 * Order id from the intent; it becomes OrderInfo.orderId for the pay plugins.
	 */
	String paramOrderIID = "";
	/**
	 * checkPayTimeout starts the revert only while this is false.
	 */
	boolean mRevertedOrder = false;
	LoadingDialog dialog;
	AnimatedButton mAiLoadingMgr;
	UserBuyRecord mRecord;
	List mPayRecordData = new ArrayList();
	/**
	 * Seconds left on the countdown; zero or less counts as timed out.
	 */
	long mRemainSecond = 0;
	TextView txtRemainTime;
	/** 0 initial, 1 paying, 2 failed and payable again */
	int mPayStatus = 0;
	/**
	 * The pay method last chosen; onActivityResult forwards results to its plugin and drops them
	 * while this is null.
	 */
	PayItem mPayMethod;
	private PayMethodList mPayMgr = new PayMethodList();
	private CountdownTimer mTimerUtil;
	TextView mBalanceView;
	float mBalance = 0;
	ArrayList mCoupons = new ArrayList();
	CouponAdapter mCouponAdapter;
	TextView mCouponCutView;

	/**
	 * Entry point for other screens: the order id goes under OrderIID, the key onCreate reads.
	 */
	public static void Pop(Context context, String orderIid) {
		Intent intent = new Intent(context, PayForFilmTicketActivity.class);
		intent.putExtra("OrderIID", orderIid);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.m_act_pay_for_film_ticket_layout);
		paramOrderIID = getIntent().getStringExtra("OrderIID");
		dialog = new LoadingDialog(this);
		txtRemainTime = (TextView) findViewById(R.id.txt_remain_time);
		findViewById(R.id.pay_wait).setOnClickListener(new FilmTicketPayWaitClickListener(this));
		mBalanceView = (TextView) findViewById(R.id.btn_pay_balance);
		mBalanceView.setOnClickListener(new BalancePayClickListener(this));
		mCouponAdapter = new CouponAdapter(this, mCoupons, Boolean.TRUE);
		mCouponAdapter.setSelectionListener(new CouponSelectionListener(this));
		((ListView) findViewById(R.id.list_coupon)).setAdapter(mCouponAdapter);
		mCouponCutView = (TextView) findViewById(R.id.lbl_coupon_cut_amount);
		mAiLoadingMgr = new AnimatedButton(this, findViewById(R.id.ai_loading_root),
				new LoadOrderDetailClickListener(this));
		loadOrderDetail();
	}

	final void loadOrderDetail() {
		mAiLoadingMgr.startLoading();
		BackgroundTask.execute(new RefreshOrderCallback(this));
	}

	final float getNeedPay() {
		// Total price minus what was already paid. paidAmount is a string parsed on every call, so
		// a non-numeric value throws NumberFormatException. An order of 90.00 with 30 already paid
		// needs 60.00.
		return mRecord.getPriceValue() - Float.parseFloat(mRecord.paidAmount);
	}

	/** What the chosen coupons take off the amount still to pay. */
	final float getCouponCut() {
		// Capped at the amount still due: coupons worth 80 against 60 due cut 60, so the cut never
		// exceeds the payment.
		return Math.min(mCouponAdapter.getTotalPrice(), getNeedPay());
	}

	final void showCouponCut() {
		mCouponCutView.setText(getString(R.string.m_pay_coupon_cut_format, getCouponCut()));
	}

	/**
	 * The need-pay label uses two decimals, so 59.5 shows as 59.50; a total of 120 over 3 tickets
	 * makes each discount coupon worth 40.
	 */
	final void initData() {
		((TextView) findViewById(R.id.pay_cinema_name)).setText(mRecord.cinemaName);
		((TextView) findViewById(R.id.pay_film_name)).setText(mRecord.filmName);
		((TextView) findViewById(R.id.lbl_order_pay_price)).setText(mRecord.payPrice);
		((TextView) findViewById(R.id.lbl_order_need_pay_price)).setText(String.format("%.2f", getNeedPay()));
		((ListView) findViewById(R.id.list_coupons)).setAdapter(new UsageRecordAdapter(this, mPayRecordData));
		// a discount-type coupon covers one ticket of the order
		mCouponAdapter.setDiscount(mRecord.getPriceValue() / mRecord.getTicketCount());
		// A null timer marks the first call, so pay method buttons and the countdown are created
		// once and a later loadOrderDetail adds no duplicate rows or timers.
		if (mTimerUtil == null) {
			loadPayMethod();
			mTimerUtil = new CountdownTimer(new PayCountdownCallback(this));
			// remainTime must be a whole-number string or parseLong throws NumberFormatException.
			mTimerUtil.start(Long.parseLong(mRecord.remainTime));
		}
		// The balance is fetched on every initData call, not only the first.
		BackgroundTask.execute(new BalanceLoadTask(this));
	}

	/** The order the pay plugins work on: its id, film and the amount still to pay. */
	final Object getOrderNeedPayInfo() {
		OrderInfo order = new OrderInfo();
		order.orderId = paramOrderIID;
		order.orderNo = mRecord.orderNo;
		order.filmName = mRecord.filmName;
		order.cinemaName = mRecord.cinemaName;
		order.hallName = mRecord.hallName;
		order.actId = mRecord.activityIid;
		// The logged-in number is sent as the payer's mobile number.
		order.mobileNumber = getLoginNum();
		// Plugins are charged the amount still due at two decimals; the coupon cut is not
		// subtracted here.
		order.payPrice = String.format("%.2f", getNeedPay());
		return order;
	}

	private void loadPayMethod() {
		mPayMgr.buildPayMethods(this, getGlobalApp().isTelcom(), getGlobalApp().isTelcom());
		// One result listener and one click listener serve every row; each icon's tag holds its
		// PayItem, which tells the rows apart.
		PayStatusListener resultListener = new PayStatusListener(this);
		PayMethodClickListener clickListener = new PayMethodClickListener(this);
		LinearLayout layoutPayMethod = (LinearLayout) findViewById(R.id.pay_method_panel);
		for (Object o : mPayMgr.getItems()) {
			PayItem item = (PayItem) o;
			View view = LayoutInflater.from(this).inflate(R.layout.pay_method, null);
			View imgpaymethod = view.findViewById(R.id.imgPayMethod);
			((TextView) view.findViewById(R.id.txtPayMethod)).setText(item.name);
			// An iconRes of 0 means no icon, so the layout's own background stays.
			if (item.iconRes != 0) {
				imgpaymethod.setBackgroundResource(item.iconRes);
			}
			imgpaymethod.setTag(item);
			imgpaymethod.setOnClickListener(clickListener);
			// Every plugin reports to the same listener, so results from any method reach this
			// activity in the same way.
			item.plugin.setResultMatcher(resultListener);
			layoutPayMethod.addView(view);
		}
	}

	final boolean isTimeout() {
		// Also true before the countdown sets a value, because mRemainSecond starts at 0.
		return mRemainSecond <= 0;
	}

	final void payWait() {
		DialogUtils.showLongToast(this, R.string.pay_film_wait_tip);
		// Paying later closes every activity, not only this one.
		ActivityNavigator.finishAllActivities();
	}

	final void checkPayTimeout() {
		// Only an idle or failed payment times out; while a payment is running the timeout is
		// ignored.
		if (mRemainSecond <= 0 && (mPayStatus == 0 || mPayStatus == 2)) {
			// The revert call depends on the flag, but the error dialog below shows on every
			// qualifying call.
			if (!mRevertedOrder) {
				BackgroundTask.execute(new RevertStatusCallback(this));
			}
			PayHelper.showErrorDialog(this, R.string.m_pay_timeout_alert);
		}
	}

	final void revertOrder() {
		dialog.setMessage(getString(R.string.pay_record_cancel_order_panel));
		dialog.show();
		BackgroundTask.execute(new RevertOrderCallback(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (mPayMethod != null) {
			// Results go only to the current pay method's plugin; with none chosen they are
			// dropped.
			mPayMethod.plugin.handleResult(requestCode, resultCode, data);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back asks for confirmation before anything happens; each of the two buttons has its
			// own listener built with this activity.
			new AlertDialog.Builder(this).setTitle(R.string.my_pay_record_cancel_dialog_title)
					.setMessage(R.string.m_pay_alert_msg)
					.setPositiveButton(R.string.my_pay_record_revert_order_ok, new CancelDialogListener(this))
					.setNegativeButton(R.string.my_pay_record_revert_order_cancel, new RevertConfirmListener(this))
					.show();
			// super is not called for back, so the activity's default back handling is skipped
			// here.
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		if (mTimerUtil != null) {
			// The timer exists only if initData ran, hence the null check before cancelling the
			// countdown.
			mTimerUtil.cancel();
		}
		super.onDestroy();
	}
}
