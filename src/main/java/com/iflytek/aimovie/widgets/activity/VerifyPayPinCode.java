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
 * Asks for the pin code of the current pay method: "get code" has the plugin prepare (send) it,
 * "confirm" returns it to the pay screen.
 */
public class VerifyPayPinCode extends BasePopActivity {
	LoadingDialog dialog;
	Button btnGetPinCode;
	Button btnConfirmPay;
	private EditText editPinCode;
	int RESEND_TIMER = 60;
	Handler handler = new Handler();
	PayItem mPayMethodModel;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.m_act_verify_pay_pin_code_layout);
		mPayMethodModel = PayHelper.getCurrent();
		dialog = new LoadingDialog(this);
		editPinCode = (EditText) findViewById(R.id.edit_pin_code);
		btnGetPinCode = (Button) findViewById(R.id.btn_get_pin_code);
		btnConfirmPay = (Button) findViewById(R.id.btn_confirm_pay);
		btnConfirmPay.setEnabled(false);
		editPinCode.addTextChangedListener(new PinCodeTextWatcher(this));
		btnGetPinCode.setOnClickListener(new SendPinCodeClickListener(this));
		btnConfirmPay.setOnClickListener(new ConfirmPayClickListener(this));
	}

	final void sendPinCode() {
		dialog.setMessage(getString(R.string.m_pin_sending));
		dialog.show();
		BackgroundTask.execute(new VerifyPayPinTask(this));
	}

	final void startResendTimer() {
		RESEND_TIMER = 60;
		handler.post(new VerifyResendTimerRunnable(this));
	}

	final void confirmPay() {
		Intent intent = new Intent();
		intent.putExtra("PinCode", editPinCode.getText().toString());
		setResult(PayResultCodes.success, intent);
		finish();
	}
}
