/*
 * Detail screen for one film-pass order passed in the "FilmPassOrder" extra. onCreate shows the
 * order's status and card, and it shows only the actions that the order's flags allow. The button
 * listeners call back into resendSMS and revertOrder, which show the loading dialog and start a
 * background task for this activity.
 */
package com.iflytek.aimovie.widgets.activity.order;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.service.domain.info.FilmPassInfo;
import com.iflytek.aimovie.util.BackgroundTask;
import com.iflytek.aimovie.widgets.LoadingDialog;
import com.iflytek.aimovie.widgets.activity.BasePopActivity;
import com.iflytek.aimovie.widgets.view.OrderCard;

/**
 * A film-pass order: its state, its card, and resend SMS / re-pay / revert as the order allows.
 */
public class OrderDetailForFilmPassActivity extends BasePopActivity {
	FilmPassInfo mRecord;
	LoadingDialog dialog;
	int mRequeCode_Pay = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.m_act_order_detail_for_film_pass_layout);
		mRecord = (FilmPassInfo) getIntent().getSerializableExtra("FilmPassOrder");
		dialog = new LoadingDialog(this);
		((TextView) findViewById(R.id.order_status)).setText(mRecord.orderStatus);
		new OrderCard(findViewById(R.id.film_pass_detail)).bindOrderInfo(mRecord);
		show(R.id.btn_resend_sms, mRecord.allowResend, new ResendSmsClickListener(this));
		show(R.id.btn_repay, mRecord.allowPay, new PayClickListener(this));
		show(R.id.btn_revert, mRecord.allowCancel, new RevertOrderClickListener(this));
	}

	/**
	 * The listener is set even when the button is gone, so only the visibility keeps a disallowed
	 * action from running.
	 */
	private void show(int id, boolean allowed, View.OnClickListener listener) {
		findViewById(id).setVisibility(allowed ? View.VISIBLE : View.GONE);
		findViewById(id).setOnClickListener(listener);
	}

	/**
	 * Returns the same order object that onCreate read.
	 */
	final FilmPassInfo getFilmPassOrderInfo() {
		return mRecord;
	}

	final void resendSMS() {
		dialog.show();
		BackgroundTask.execute(new PassOrderResendTask(this));
	}

	final void revertOrder() {
		dialog.show();
		BackgroundTask.execute(new PassOrderRevertTask(this));
	}
}
