/*
 * Old login screen that shows either a login panel or a logout panel, depending on whether a login
 * number is stored. Each button gets its own listener class holding this activity, and those
 * listeners call back into getPinCode, checkPinCode and the other package-private methods here.
 * Each of these methods checks the form, shows the shared loading dialog with a message and then
 * hands the network work to a BackgroundTask.
 */
package com.iflytek.aimovie.widgets.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.util.BackgroundTask;
import com.iflytek.aimovie.util.CommonUtils;
import com.iflytek.aimovie.util.DialogUtils;
import com.iflytek.aimovie.util.PhoneInfo;
import com.iflytek.aimovie.widgets.LoadingDialog;

/**
 * 旧版登录界面：验证码登录与注销
 */
public class UserLoginActivityBak extends BasePopActivity {
    LoadingDialog dialog;
    EditText txtUserName, txtPinCode;
    Button btnGetPinCode;
    View btnCancelChange, loginPanel, logoutPanel;
    PhoneInfo mSimCardUtil;
    /**
     * Start value of the resend countdown; startResendTimer sets it back to 60 before each run.
     */
    int resendSeconds = 60;
    /**
     * Created along with the activity, so runnables posted to it run on the thread that built the
     * activity.
     */
    Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_login_bak);
        dialog = new LoadingDialog(this);
        mSimCardUtil = new PhoneInfo(this);
        txtUserName = (EditText) findViewById(R.id.use_name);
        txtPinCode = (EditText) findViewById(R.id.use_pin_code);
        btnGetPinCode = (Button) findViewById(R.id.btn_get_pin_code);
        btnCancelChange = findViewById(R.id.login_cancel_change);
        loginPanel = findViewById(R.id.login_panel);
        logoutPanel = findViewById(R.id.logout_panel);
        btnGetPinCode.setOnClickListener(new GetPinCodeClickListener(this));
        findViewById(R.id.login).setOnClickListener(new CheckPinCodeClickListener(this));
        findViewById(R.id.login_change).setOnClickListener(new ChangeAccountClickListener(this));
        btnCancelChange.setOnClickListener(new CancelChangeClickListener(this));
        findViewById(R.id.loginout).setOnClickListener(new LogoutDialogClickListener(this));
        // The cancel button starts hidden whatever the login state is.
        btnCancelChange.setVisibility(View.GONE);
        // A non-empty stored login number counts as logged in, and then only one of the two panels
        // is visible.
        boolean loggedIn = !getLoginNum().equals("");
        loginPanel.setVisibility(loggedIn ? View.GONE : View.VISIBLE);
        logoutPanel.setVisibility(loggedIn ? View.VISIBLE : View.GONE);
        // The logged-in number is shown masked.
        if (loggedIn)
            ((TextView) findViewById(R.id.logout_use_name)).setText(CommonUtils.maskPhone(getLoginNum()));
    }

    final void getPinCode() {
        String mobile = txtUserName.getText().toString();
        // An empty phone field stops here with a toast, and no request is sent.
        if (mobile.equals("")) {
            DialogUtils.showShortToast(this, R.string.alert_please_fill_your_phone_number);
        } else {
            dialog.setMessage(getString(R.string.request_auth_code_title));
            dialog.show();
            BackgroundTask.execute(new RequestPinCodeBakTask(this, mobile));
        }
    }

    final void checkPinCode() {
        String mobile = txtUserName.getText().toString();
        String pin = txtPinCode.getText().toString();
        // The phone is checked before the pin, so when both are empty only the phone toast
        // appears.
        if (mobile.equals("")) {
            DialogUtils.showShortToast(this, R.string.alert_please_fill_your_phone_number);
        } else if (pin.equals("")) {
            DialogUtils.showShortToast(this, R.string.alert_please_fill_your_pin_code);
        } else {
            dialog.setMessage(getString(R.string.logining_title));
            dialog.show();
            BackgroundTask.execute(new PinCodeLoginBakTask(this, mobile, pin));
        }
    }

    final void queryUserInfo() {
        dialog.setMessage(getString(R.string.logining_update_field));
        dialog.show();
        // Uses the phone number typed in the field, not the stored login number.
        BackgroundTask.execute(new LoginBakTask(this, txtUserName.getText().toString()));
    }

    final void startResendTimer() {
        // The count is reset first, so a restart counts from 60 again; the first tick is posted
        // one second later.
        resendSeconds = 60;
        handler.postDelayed(new ResendTimerRunnable(this), 1000);
    }
}
