/*
 * Hosts one form that either registers a mobile account or changes its password, chosen by an int
 * action carried in the launching Intent. The static pop helpers put that action into the extras,
 * and onCreate passes the extras to a ChangeAccountFragment as its arguments. The fragment reads
 * the action to pick the visible button and the title. It checks the inputs, shows a loading
 * dialog and starts a background task to send a pin code or to submit the form, keeping that task
 * in mRollback. startTimer disables the send button and runs a countdown task on a Timer, first
 * after 1 ms and then every 1000 ms.
 */
package com.iflytek.aimovie.widgets.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.iflytek.aimovie.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import com.iflytek.aimovie.util.BackgroundTask;
import com.iflytek.aimovie.util.DialogUtils;
import com.iflytek.aimovie.widgets.LoadingDialog;
import com.iflytek.aimovie.widgets.frag.BaseFragment;
import java.util.Timer;

public class ChangeAccountPasswordActivity extends BasePopActivity {

	/**
	 * Pop activity for register
	 */
	public static void popForRegister(Context ctx) {
		pop(ctx, ChangeAccountFragment.ACTION_REGISTER);
	}

	/**
	 * Pop activity for password change
	 */
	public static void popForChangePassword(Context ctx) {
		pop(ctx, ChangeAccountFragment.ACTION_CHANGE_PASSWORD);
	}

	/**
	 * Any int is accepted here, but the fragment treats only ACTION_REGISTER as register mode, so
	 * every other value, such as 1 or 7, opens the password-change form.
	 */
	public static void pop(Context ctx, int type) {
		Intent it = new Intent(ctx, ChangeAccountPasswordActivity.class);
		it.putExtras(ChangeAccountFragment.getInstanceBundle(type));
		ctx.startActivity(it);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_change_password);
		// The fragment is added only on first creation, because on recreation the fragment manager
		// restores the existing one and replacing it again would rebuild the form and drop what
		// was typed.
		if (savedInstanceState == null) {
			ChangeAccountFragment fragment = new ChangeAccountFragment();
			fragment.setArguments(getIntent().getExtras());
			getSupportFragmentManager().beginTransaction()
					.replace(R.id.activity_root_frame, fragment)
					.commitAllowingStateLoss();
		}
	}

public static class ChangeAccountFragment extends BaseFragment {
    public static final int ACTION_REGISTER = 0;
    public static final int ACTION_CHANGE_PASSWORD = 1;
    /**
     * Seeds mTempTime, the number of seconds the resend countdown starts from.
     */
    private static final int MAX_SECOND_FOR_SEND_PIN_CODE = 60;

    public static Bundle getInstanceBundle(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_ACTION_TYPE, type);
        return bundle;
    }
    public static final String KEY_ACTION_TYPE = "KEY_ACTION_TYPE";

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mProgressDialog = new LoadingDialog(getActivity());
        // Bundle.getInt returns 0 for a missing key, and 0 equals ACTION_REGISTER, so arguments
        // without KEY_ACTION_TYPE open register mode.
        mActionTypeIsRegister = getArguments().getInt(KEY_ACTION_TYPE) == ACTION_REGISTER;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_change_password, container, false);
    }

    public void onDestroy() {
        // Cancels whichever send-pin or register task was started last, and the resend
        // countdown, when the fragment goes away.
        if (mRollback != null) {
            mRollback.cancel();
        }
        if (mTimer != null) {
            mTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(getView());
    }
    
    private void initView(View v) {
        lbl_title = (TextView) v.findViewById(R.id.lbl_title);
        input_mobile = (EditText) v.findViewById(R.id.input_mobile);
        input_pin_code = (EditText) v.findViewById(R.id.input_pin_code);
        input_pwd1 = (EditText) v.findViewById(R.id.input_pwd1);
        input_pwd2 = (EditText) v.findViewById(R.id.input_pwd2);

        btn_send_pin_code = (Button) v.findViewById(R.id.btn_send_pin_code);
        btn_register = (Button) v.findViewById(R.id.btn_register);
        btn_change_password = (Button) v.findViewById(R.id.btn_change_password);

        // 0 and 8 are View.VISIBLE and View.GONE, so exactly one of the two submit buttons is
        // shown. For example, register mode shows btn_register and hides btn_change_password.
        btn_register.setVisibility(mActionTypeIsRegister ? 0 : 8);
        btn_change_password.setVisibility(mActionTypeIsRegister ? 8 : 0);
        lbl_title.setText(mActionTypeIsRegister ? R.string.title_register : R.string.title_change_password);

        btn_send_pin_code.setOnClickListener(new ChangePinCodeClickListener(this));

        btn_change_password.setOnClickListener(new ChangePasswordClickListener(this));

        btn_register.setOnClickListener(new ChangeRegisterClickListener(this));
    }
    
    /**
     * Fields are checked in screen order; the first empty one shows its toast and stops. Nothing
     * is sent until all four are filled and the two passwords match.
     */
    final void onInvokeRegisterOrChangePassword() {

        String mobile = input_mobile.getText().toString();
        String pin_code = input_pin_code.getText().toString();
        String pwd1 = input_pwd1.getText().toString();
        String pwd2 = input_pwd2.getText().toString();

        if (mobile.equals("")) {
            DialogUtils.showShortToast(getActivity(), R.string.valid_mobile);
        } else if (pin_code.equals("")) {
            DialogUtils.showShortToast(getActivity(), R.string.valid_pin_code);
        } else if (pwd1.equals("")) {
            DialogUtils.showShortToast(getActivity(), R.string.change_password_input1);
        } else if (pwd2.equals("")) {
            DialogUtils.showShortToast(getActivity(), R.string.change_password_input2);
        } else if (!pwd1.equals(pwd2)) {
            DialogUtils.showShortToast(getActivity(), R.string.change_password_input_differ);
        } else {
            // Only the progress text depends on the mode. The same RegisterTask is started for
            // both register and password change.
            String msg = mActionTypeIsRegister ? "正在注册..." : "正在修改...";
            mProgressDialog.setMessage(msg);
            mProgressDialog.show();
            // Only pwd1 is sent, because pwd2 has just been checked to be equal to it.
            mRollback = BackgroundTask.execute(new RegisterTask(this, pin_code, mobile, pwd1));
        }
    }

    final void onSendPinCode() {
        String mobile = input_mobile.getText().toString();

        if (mobile.equals("")) {
            DialogUtils.showShortToast(getActivity(), R.string.valid_mobile);
        } else {
            mProgressDialog.setMessage(getString(R.string.change_pin_code_message));
            mProgressDialog.show();
            // The pin request needs only the mobile number, so the pin and password fields may
            // still be empty when it is sent.
            mRollback = BackgroundTask.execute(new SendPinCodeTask(this, mobile));
        }
    }

    Timer mTimer = null;
    /**
     * Starts at MAX_SECOND_FOR_SEND_PIN_CODE, which is 60.
     */
    int mTempTime = MAX_SECOND_FOR_SEND_PIN_CODE;
    EditText input_mobile;
    EditText input_pin_code;
    EditText input_pwd1;
    EditText input_pwd2;
    BackgroundTask mRollback;
    LoadingDialog mProgressDialog = null;
    boolean mActionTypeIsRegister = true;
    Button btn_change_password;
    Button btn_register;
    Button btn_send_pin_code;
    TextView lbl_title;
    
    /**
     * The send button stays disabled from here on so that no second pin request can start while
     * the countdown runs.
     */
    public void startTimer() {
        btn_send_pin_code.setEnabled(false);
        mTimer = new Timer();
        mTimer.scheduleAtFixedRate(new PinCodeCountdownTimerTask(this), 1, 1000);
    }
}
}
