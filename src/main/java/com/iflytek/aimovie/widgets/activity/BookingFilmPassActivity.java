/*
 * Loads a film pass for purchase: FilmPassInitTask runs in the background while a loading dialog
 * shows, and initView fills the holder's views from mFilmPassSimpleInfo. calculate turns the count
 * field into a total at the member or the normal price. invokeSubmitOrder sends that count through
 * FilmPassBuyTask. The submit and open-VIP buttons both go through submitOrder, which sends a user
 * with no login to the login screen first. The stored FilmPassLoginCallback then resumes the
 * chosen action when the login result comes back.
 */
package com.iflytek.aimovie.widgets.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.core.ActivityNavigator;
import com.iflytek.aimovie.service.domain.info.FilmPass;
import com.iflytek.aimovie.util.BackgroundTask;
import com.iflytek.aimovie.util.CommonUtils;
import com.iflytek.aimovie.util.DialogUtils;
import com.iflytek.aimovie.util.ImageOptions;
import com.iflytek.aimovie.util.Logger;
import com.iflytek.aimovie.widgets.LoadingDialog;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;

/**
 * Books a film pass: count, price, member price, total, submit.
 */
public class BookingFilmPassActivity extends BasePopActivity {
	FilmPass mFilmPassSimpleInfo = null;
	float perTicketPrice = 0.0f;
	int mCount = 0;
	LoadingDialog dialog = null;
	BookingFilmPassViewHolder mHolder = null;
	private FilmPassLoginCallback mLoginCallback = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.m_act_booking_film_pass_layout);
		// Without a FilmPass extra this is null, and reading filmPassIid for the init task below
		// throws.
		mFilmPassSimpleInfo = (FilmPass) getIntent().getSerializableExtra("FilmPass");
		mHolder = new BookingFilmPassViewHolder(this, this);
		mHolder.submitButton.setOnClickListener(new BookingFilmPassSubmitClickListener(this));
		findViewById(R.id.btn_open_vip).setOnClickListener(new BookingFilmPassVipClickListener(this));
		dialog = new LoadingDialog(this);
		dialog.setOnKeyListener(new BookingFilmPassKeyListener(this));
		dialog.setMessage(getString(R.string.m_msg_loading));
		dialog.show();
		BackgroundTask.execute(new FilmPassInitTask(this, mFilmPassSimpleInfo.filmPassIid));
	}

	final void initView() {
		FilmPass pass = mFilmPassSimpleInfo;
		// Built per call; the pass dates are shown as year-month-day in the default time zone.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		mHolder.titleText.setText(pass.passName);
		mHolder.priceText.setText(getString(R.string.m_film_pass_price_normal, CommonUtils.formatMoney(pass.ticketPrice)));
		mHolder.memberPriceText.setText(getString(R.string.m_film_pass_price_member, CommonUtils.formatMoney(pass.ticketPriceForMember)));
		mHolder.dateText.setText(getString(R.string.m_film_pass_period_date_format, format.format(pass.passBeginTime), format.format(pass.passEndTime)));
		// A restrictedNumber of 0 or less shows the no-limit text; remaining is maxNumber minus
		// sellCount, e.g. 100 and 37 give 63.
		mHolder.limitText.setText(pass.restrictedNumber > 0 ? getString(R.string.m_film_pass_restricted_number_format, pass.restrictedNumber) : getString(R.string.m_film_pass_restricted_number_no));
		mHolder.remainingText.setText(getString(R.string.m_film_pass_max_mumber_format, pass.maxNumber - pass.sellCount));
		mHolder.tipText.setText(pass.passContent);
		findViewById(R.id.member_panel).setVisibility(ActivityNavigator.parseFlag(getUserState()) ? View.GONE : View.VISIBLE);
		ImageLoader.getInstance().displayImage(pass.largePoster, mHolder.posterImage, ImageOptions.createDisplayOptions(), new BookingFilmPassImageLoadListener(this));
		// The count starts at "1", so calculate reads one pass unless the user changes it.
		mHolder.countEdit.setText("1");
		// A pass that has ended or is sold out cannot be booked: the message closes the screen.
		if (pass.passEndTime.getTime() < System.currentTimeMillis() || pass.maxNumber - pass.sellCount <= 0) {
			DialogUtils.showMessageDialog(this, R.string.m_film_pass_err_msg, new BookingFilmPassFinishListener(this));
		}
	}

	/**
	 * Members pay the member price. The count comes from the count field; a blank or bad count is 0.
	 */
	final void calculate() {
		// The same parseFlag test on the user state that hides member_panel in initView picks the
		// member price.
		perTicketPrice = ActivityNavigator.parseFlag(getUserState()) ? mFilmPassSimpleInfo.ticketPriceForMember : mFilmPassSimpleInfo.ticketPrice;
		try {
			mCount = Integer.parseInt(mHolder.countEdit.getText().toString().trim());
		} catch (NumberFormatException e) {
			mCount = 0;
		}
		// Total is price times count before formatMoney, e.g. 25.5 * 3 = 76.5; a count of 0 shows
		// 0.
		mHolder.amountText.setText(getString(R.string.m_film_pass_total, CommonUtils.formatMoney(perTicketPrice * mCount)));
	}

	final void invokeSubmitOrder() {
		// Uses the count stored by the last calculate, not the field's current text; a count of 0
		// or less only shows a toast.
		if (mCount <= 0) {
			DialogUtils.showShortToast(this, R.string.m_film_pass_buy_count_hit);
			return;
		}
		dialog.setMessage(getString(R.string.m_msg_submit_order));
		dialog.show();
		BackgroundTask.execute(new FilmPassBuyTask(this, mCount));
	}

	/**
	 * Not logged in: the login comes first and the order is submitted after it. The open-VIP
	 * button (normal false) goes to the membership upgrade instead.
	 */
	final void submitOrder(boolean normal, String label) {
		Logger.logInfo("BookingFilmPass", label);
		if (getLoginNum().equals("")) {
			// Kept so onActivityResult can run the submit or the upgrade that was chosen before
			// the login.
			mLoginCallback = new FilmPassLoginCallback(this, normal);
			ActivityNavigator.startUserLogin(this);
		} else if (normal) {
			invokeSubmitOrder();
		} else {
			ActivityNavigator.openUpgradeMembership(this, label);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any request code with RESULT_OK runs the stored callback, and the field is cleared in
		// every case, so a later result cannot run it again.
		if (mLoginCallback != null && resultCode == RESULT_OK) {
			mLoginCallback.onLogin(true, getLoginNum());
		}
		mLoginCallback = null;
	}
}
