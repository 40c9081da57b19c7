/*
 * Takes the OrderInfo from the intent, sets its login number and prices, shows the summary with a
 * 300 ms fade-in, and submits it in the background through BookingOrderCallback. Submitting needs
 * a login. Without one the login screen opens, and a RESULT_OK for request code 0 with a non-empty
 * number continues through BookingLoginCallback. Orders tied to an activity take the activity's
 * ticket price with no service fee. The auto-membership panel shows only when parseFlag of the
 * user state is false.
 */
package com.iflytek.aimovie.widgets.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.core.ActivityNavigator;
import com.iflytek.aimovie.service.domain.info.OrderInfo;
import com.iflytek.aimovie.service.domain.info.OrderSeat;
import com.iflytek.aimovie.util.BackgroundTask;
import com.iflytek.aimovie.util.CommonUtils;
import com.iflytek.aimovie.util.Logger;
import com.iflytek.aimovie.widgets.LoadingDialog;

/**
 * Confirms the seats chosen in ChooseSeatActivity and submits the ticket order (1230).
 */
public class BookingActivity extends BasePopActivity {

	OrderInfo mOrderInfo;

	boolean mSmartSeatFlag = false;

	View view_content;

	LoadingDialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.m_act_booking_layout);
		mOrderInfo = (OrderInfo) getIntent().getExtras().getSerializable("OrderInfo");
		mSmartSeatFlag = getIntent().getBooleanExtra("SmartSeatFlag", false);
		dialog = new LoadingDialog(this);
		dialog.setOnKeyListener(new BookingDialogKeyListener(this));
		findViewById(R.id.btn_submit_order).setOnClickListener(new BookingAutoVipClickListener(this));
		view_content = findViewById(R.id.view_content);
		Animation animation = new AlphaAnimation(0, 1);
		animation.setDuration(300);
		animation.setAnimationListener(new BookingAnimationListener(this));
		view_content.startAnimation(animation);
		initData();
	}

	private void setText(int id, String text) {
		((TextView) findViewById(id)).setText(text);
	}

	final void initData() {
		mOrderInfo.mobileNumber = getLoginNum();
		if (mOrderInfo.detail != null) { // an activity's seat is sold at the activity's ticket price
			// Both per-ticket prices get the same parsed value; a ticketPrice that is not a number
			// throws NumberFormatException out of initData.
			mOrderInfo.perOriginalPrice = mOrderInfo.perTicketPrice = Double.parseDouble(mOrderInfo.detail.ticketPrice);
			mOrderInfo.perServiceFee = 0;
		}
		// Two decimals each: per-ticket 35.0 gives "35.00", and payPrice is the original price
		// times the count, e.g. 35.0 * 2 = "70.00".
		mOrderInfo.ticketPrice = String.format("%.2f", mOrderInfo.perTicketPrice);
		mOrderInfo.payPrice = String.format("%.2f", mOrderInfo.perOriginalPrice * mOrderInfo.ticketNumber);
		setText(R.id.booking_cinema, mOrderInfo.cinemaName);
		setText(R.id.booking_date, CommonUtils.formatShowDate(this, mOrderInfo.showingDate) + " " + mOrderInfo.showingTime);
		setText(R.id.booking_hall_name, mOrderInfo.hallName);
		setText(R.id.booking_dimensional, mOrderInfo.filmDimensional);
		setText(R.id.booking_num, getString(R.string.m_booking_num_format, mOrderInfo.ticketNumber));
		// Each seat adds row, row label, column, column label and a space; the trailing space is
		// trimmed after the loop.
		String seats = "";
		for (OrderSeat seat : mOrderInfo.bookingSeats) {
			seats += seat.rowId + getString(R.string.row) + seat.colId + getString(R.string.column) + " ";
		}
		setText(R.id.booking_seat, seats.trim());
		setText(R.id.booking_pay_price, getString(R.string.m_booking_price_format, mOrderInfo.payPrice));
		// The member total adds the service fee to each ticket, e.g. price 30, fee 3, 2 tickets
		// give "66.00".
		setText(R.id.booking_pay_price_member, getString(R.string.m_booking_member_price_format,
				String.format("%.2f", (mOrderInfo.perTicketPrice + mOrderInfo.perServiceFee) * mOrderInfo.ticketNumber)));
		findViewById(R.id.act_info_panel).setVisibility(mOrderInfo.detail == null ? View.GONE : View.VISIBLE);
		if (mOrderInfo.detail != null) {
			setText(R.id.booking_act_name, mOrderInfo.actName);
		}
		findViewById(R.id.auto_member_panel).setVisibility(
				ActivityNavigator.parseFlag(getUserState()) ? View.GONE : View.VISIBLE);
	}

	final void submitOrder(String logLabel) {
		Logger.logInfo("BookingActivity", logLabel);
		// An empty loginNum means no login; the submit then waits for the login result in
		// onActivityResult.
		if (getLoginNum().equals("")) {
			ActivityNavigator.startUserLogin(this);
			return;
		}
		invokeSubmitOrder();
	}

	final void invokeSubmitOrder() {
		dialog.setMessage(getString(R.string.m_msg_submit_order));
		dialog.show();
		BackgroundTask.execute(new BookingOrderCallback(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 0 with RESULT_OK and a non-empty login resumes, and the callback is
		// told the login succeeded.
		if (requestCode == 0 && resultCode == Activity.RESULT_OK && !getLoginNum().equals("")) {
			new BookingLoginCallback(this, true).onLogin(true, getLoginNum());
		}
	}

	/**
	 * True only for an activity order whose detail has zeroPanicBuying set; a plain order is
	 * always false.
	 */
	final boolean isZeroPanicBuying() {
		return mOrderInfo.detail != null && mOrderInfo.detail.zeroPanicBuying;
	}
}
