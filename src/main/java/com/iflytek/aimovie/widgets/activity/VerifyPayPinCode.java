/*
 * Pin entry screen for a payment. A send button starts a background task and a countdown, and
 * confirm hands the typed pin back to the caller. The result is preset to failure in onCreate, and
 * only confirmPay replaces it.
 */
package com.iflytek.aimovie.widgets.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.pay.PayHelper;
import com.iflytek.aimovie.pay.PayResultCodes;
import com.iflytek.aimovie.pay.order.PayItem;
import com.iflytek.aimovie.util.BackgroundTask;
import com.iflytek.aimovie.widgets.LoadingDialog;

/**
 * Asks for the SMS pin of a pin-code payment (PayHelper.requestPin): the current pay method's
 * prepare sends it, and confirm returns PayResultCodes.success with the extra "PinCode".
 */
public class VerifyPayPinCode extends BasePopActivity {
	LoadingDialog dialog = null;
	Button btnGetPinCode = null;
	Button btnConfirmPay = null;
	int resendSeconds = 60;
	Handler handler = new Handler();
	/**
	 * Read once when the activity object is built, before onCreate runs.
	 */
	PayItem mPayMethodModel = PayHelper.getCurrent();
	private EditText etPinCode = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.m_act_verify_pay_pin_code_layout);
		// Leaving by back reports a failure to the pay method.
		setResult(PayResultCodes.failure);
		dialog = new LoadingDialog(this);
		etPinCode = (EditText) findViewById(R.id.valid_pin_code);
		etPinCode.addTextChangedListener(new PinCodeTextWatcher(this));
		btnGetPinCode = (Button) findViewById(R.id.btn_get_pin_code);
		btnGetPinCode.setOnClickListener(new SendPinCodeClickListener(this));
		btnConfirmPay = (Button) findViewById(R.id.btn_confirm_pay);
		// Confirm starts disabled.
		btnConfirmPay.setEnabled(false);
		btnConfirmPay.setOnClickListener(new ConfirmPayClickListener(this));
	}

	final void sendPinCode() {
		dialog.setMessage(getString(R.string.m_msg_sending_code));
		dialog.show();
		BackgroundTask.execute(new VerifyPayPinTask(this));
	}

	final void startResendTimer() {
		// A restart resets the count to 60; the first tick runs one second later.
		resendSeconds = 60;
		handler.postDelayed(new VerifyResendTimerRunnable(this), 1000);
	}

	final void confirmPay() {
		// Replaces the failure result set in onCreate; the extra carries the pin text exactly as
		// typed.
		setResult(PayResultCodes.success, new Intent().putExtra("PinCode", etPinCode.getText().toString()));
		finish();
	}
}
