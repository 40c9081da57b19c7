/*
 * Hosts the account screen, choosing at first creation between a login form and a profile view by
 * whether a login number is stored. The login fragment collects a phone number and either a
 * password or a one-time pin code, and runs pin requests, login and user-info queries as
 * background tasks behind a loading dialog. The profile fragment shows the masked phone number and
 * birth date, lets the user pick and save a new birth date, and confirms logout. Each fragment
 * keeps its latest task in mRollback and cancels it in onDestroy, and the login fragment also
 * cancels its countdown timer there.
 */
package com.iflytek.aimovie.widgets.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.core.GlobalApp;
import com.iflytek.aimovie.util.BackgroundTask;
import com.iflytek.aimovie.util.CommonUtils;
import com.iflytek.aimovie.util.DialogUtils;
import com.iflytek.aimovie.widgets.LoadingDialog;
import com.iflytek.aimovie.widgets.frag.BaseFragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;

/**
 * 登录界面(初始化)
 * <p>
 * 布局:通过判断是否登录，进行修改视图数据<br>
 */
public class UserLoginActivity extends BasePopActivity {

    /**
     * Logged in means getLoginNum returns a non-empty string; it must not return null.
     */
    private boolean isLoggedIn() {
        return !getLoginNum().equals("");
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slide_user_login);

        // Only the first creation places a fragment; after recreation the fragment manager
        // restores the one already shown, so the choice is made once per fresh start.
        if (savedInstanceState == null) {
            Fragment frag;
            if (isLoggedIn()) {
                frag = new UserStatusFragment();
            } else {
                frag = new UserLoginFragment();
            }
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.user_static_container_layout, frag).commit();
        }

    }

    /**
     * 用户登录
     */
    public static class UserLoginFragment extends BaseFragment {
        /**
         * Seconds the pin-code button stays disabled after a send; mTempTime starts from this
         * value.
         */
        static final int MAX_SECOND_FOR_SEND_PIN_CODE = 60;// 60秒重新发送验证码
        EditText user_name, user_pin_code, user_account_pwd;
        Button btn_get_pin_code, btn_login, btn_change_pwd, btn_register;
        /**
         * Holds only the most recently started task, because each request overwrites it; onDestroy
         * cancels that one.
         */
        BackgroundTask mRollback;
        RadioGroup radio_group_login_type;
        /**
         * View ids of the two login-type radio buttons, set in initView; type 1 asks for a
         * password and type 2 asks for a pin code.
         */
        int mLoginType1Resid = 0;
        int mLoginType2Resid = 0;
        View login_panel1, login_panel2;
        LoadingDialog mProgressDialog = null;
        Timer mTimer = null;
        int mTempTime = MAX_SECOND_FOR_SEND_PIN_CODE;

        /**
         * Disables the pin button and runs PinCodeCountdownTask every 1000 ms after a 1 ms delay;
         * java.util.Timer runs it on its own background thread, not the UI thread.
         */
        public void startTimer() {
            btn_get_pin_code.setEnabled(false);
            mTimer = new Timer();
            mTimer.scheduleAtFixedRate(new PinCodeCountdownTask(this), 1, 1 * 1000);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            return inflater.inflate(R.layout.fragment_user_login_pin, container,
                    false);
        }

        @Override
        public void onCreate(final Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The dialog is created in onCreate, before the view exists, so every handler called
            // later can show it.
            mProgressDialog = new LoadingDialog(getActivity());
        }

        @Override
        public void onViewCreated(final View view, final Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            // getView() is the same view that was just passed in, since onCreateView has already
            // returned.
            initView(getView());
        }

        @Override
        public void onDestroy() {
            // Cancels the pending task and the countdown so that neither outlives the fragment.
            if (mRollback != null) {
                mRollback.cancel();
            }
            if (mTimer != null) {
                mTimer.cancel();
            }
            super.onDestroy();
        }
        /**
         * 初始化登录界面
         */
        private void initView(View root) {
            user_name = (EditText) root.findViewById(R.id.user_name);// 手机号;动态获取验证码
            user_account_pwd = (EditText) root.findViewById(R.id.user_account_pwd);// 账号密码登录

            user_pin_code = (EditText) root.findViewById(R.id.user_pin_code);
            btn_get_pin_code = (Button) root.findViewById(R.id.btn_get_pin_code);

            btn_login = (Button) root.findViewById(R.id.btn_login);

            mLoginType1Resid = R.id.login_type1;
            mLoginType2Resid = R.id.login_type2;

            login_panel1 = root.findViewById(R.id.login_panel1);
            login_panel2 = root.findViewById(R.id.login_panel2);

            btn_change_pwd = (Button) root.findViewById(R.id.btn_change_pwd);
            btn_register = (Button) root.findViewById(R.id.btn_register);

            radio_group_login_type = (RadioGroup) root
                    .findViewById(R.id.radio_group_login_type);
            /**
             * 忘记密码点击，进入修改密码界面监听
             */
            btn_change_pwd.setOnClickListener(new ForgotPasswordClickListener(this));
            /**
             * 注册按钮点击事件，进入注册界面
             */
            btn_register.setOnClickListener(new RegisterClickListener(this));
            /**
             * 登录方式改变，单选按钮切换监听
             */
            radio_group_login_type.setOnCheckedChangeListener(new LoginTypeChangeListener(this));

            // The listener is attached before this check, so this first selection is delivered to
            // it just like a user tap.
            radio_group_login_type.check(mLoginType1Resid);
            /**
             * 获取验证码 点击事件处理
             */
            btn_get_pin_code.setOnClickListener(new SendPinCodeListener(this));
            /**
             * 登录按钮 点击事件处理
             */
            btn_login.setOnClickListener(new UserLoginClickListener(this));

        }

        /**
         * True when the password option is checked; any other state, including nothing checked
         * (-1), counts as pin login.
         */
        final boolean isAccountLoginType() {
            return radio_group_login_type.getCheckedRadioButtonId() == mLoginType1Resid;
        }
        /**
         * 选择账号登录方式
         */
        final void onLoginTypeChange(int rid) {
            login_panel1.setVisibility(View.GONE);
            login_panel2.setVisibility(View.GONE);
            if (rid == mLoginType1Resid) {
                login_panel1.setVisibility(View.VISIBLE);
            } else if (rid == mLoginType2Resid) {
                login_panel2.setVisibility(View.VISIBLE);
            }
        }
        /**
         * 点击“获取动态验证码”按钮处理
         */
        final void onSendPinCode() {
            // Only emptiness is checked; the number is sent exactly as typed, including any
            // spaces.
            String loginNum = user_name.getText().toString();
            if (loginNum.equals("")) {
                DialogUtils.showShortToast(getActivity(), R.string.alert_please_fill_your_phone_number);
            } else {
                mProgressDialog.setMessage(getString(R.string.request_auth_code_title));
                mProgressDialog.show();
                mRollback = BackgroundTask.execute(new RequestPinCodeTask(this, loginNum));
            }
        }

        final void onUserLogin() {
            String loginNum = user_name.getText().toString();// 电话号码;
            String pinCode = user_pin_code.getText().toString();//动态验证码;
            String password = user_account_pwd.getText().toString();// 账号密码登录密码;

            // The phone number is required in both modes, and then only the current mode's field
            // must be non-empty. Both password and pin go to LoginTask whatever the mode, so the
            // unused one may be empty.
            if (loginNum.equals("")) {
                DialogUtils.showShortToast(getActivity(), R.string.alert_please_fill_your_phone_number);
            } else {
                if (isAccountLoginType()) {
                    if (password.equals("")) {
                        DialogUtils.showShortToast(getActivity(), R.string.alert_please_fill_your_pwd);
                        return;
                    }
                } else {
                    if (pinCode.equals("")) {
                        DialogUtils.showShortToast(getActivity(), R.string.alert_please_fill_your_pin_code);
                        return;
                    }
                }

                mProgressDialog.setMessage(getString(R.string.logining_title));
                mProgressDialog.show();
                // 登录处理(验证)
                mRollback = BackgroundTask.execute(new LoginTask(this, loginNum,
                        password, pinCode));
            }
        }

        final void queryUserInfo() {
            String loginNum = user_name.getText().toString();
            // With an empty phone field nothing happens and no dialog is shown.
            if (!loginNum.equals("")) {
                mProgressDialog.setMessage(getString(R.string.logining_update_field));
                mProgressDialog.show();
                mRollback = BackgroundTask.execute(new MembershipLoginTask(this,
                        loginNum));
            }
        }


    }

    /**
     * 用户注册信息界面
     */
    public static class UserStatusFragment extends BaseFragment {
        TextView lbl_mobile;
        View btn_logout;
        EditText input_date;
        LoadingDialog mProgressDialog;
        BackgroundTask mRollback;

        String mDate = "";
        /**
         * Display format of the date field; sdf2 is the stored form, and initData and selectDate
         * convert between them, from yyyy-MM-dd to yyyy年MM月dd日.
         */
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            View root = inflater.inflate(R.layout.fragment_user_status, container,
                    false);
            return root;
        }

        @Override
        public void onCreate(final Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            mProgressDialog = new LoadingDialog(getActivity());
        }

        @Override
        public void onViewCreated(final View view, final Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            initView(getView());
            initData();
        }

        @Override
        public void onDestroy() {
            if (mRollback != null) {
                mRollback.cancel();
            }
            super.onDestroy();
        }

        /**
         * 初始化用户登录注册信息
         */
        private void initData() {
            // The phone number is shown masked through CommonUtils.
            lbl_mobile.setText(CommonUtils.maskPhone(getLoginNum()));
            // Only a non-empty stored date is shown; one that does not match yyyy-MM-dd is logged,
            // and the field keeps its layout text.
            String strDate = GlobalApp.getInstance(getActivity()).getBirthdate();
            if (strDate != null && !strDate.equals("")) {
                try {
                    Date date = sdf2.parse(strDate);
                    input_date.setText(sdf.format(date));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * 登录注册用户基本信息视图设置
         */
        private void initView(View root) {
            input_date = (EditText) root.findViewById(R.id.input_date);
            lbl_mobile = (TextView) root.findViewById(R.id.lbl_mobile);
            btn_logout = root.findViewById(R.id.btn_logout);
            input_date.setOnClickListener(new SelectDateClickListener(this));
            btn_logout.setOnClickListener(new LogoutClickListener(this));

        }

        /**
         * 退出登录 处理
         */
        final void logout() {
            // The activity is captured now and handed to the confirm listener, which keeps a
            // reference to it while the dialog is open.
            FragmentActivity activity = getActivity();
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage(getString(R.string.alert_are_you_sure_to_logout));
            // Not cancelable, so back or an outside tap cannot dismiss it; the null negative
            // listener just closes the dialog.
            builder.setCancelable(false);
            // 退出;
            builder.setPositiveButton(R.string.action_yes,
                    new LogoutConfirmListener(this, activity));
            // 不退出;
            builder.setNegativeButton(R.string.action_no, null);
            builder.show();
        }

        /**
         * 修改用户信息处理
         */
        final void modifyUserInfo(String birthdate) {
            // Each save replaces mRollback, so onDestroy cancels only the latest save.
            mProgressDialog.setMessage("正在设置…");
            mProgressDialog.show();
            mRollback = BackgroundTask.execute(new SetBirthdateTask(this, birthdate));
        }

        /**
         * 选择用户出生年月
         */
        final void selectDate() {
            Calendar calendar = Calendar.getInstance();
            // Default used when the field cannot be parsed, for example when it is empty; Calendar
            // months start at 0, so 5 is the sixth month.
            calendar.set(1980, 5, 15);
            try {
                calendar.setTime(sdf.parse(input_date.getText().toString()));
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // DatePickerDialog takes the same zero-based month as Calendar, so the value passes
            // through unchanged; Calendar.DATE is the day of the month.
            DatePickerDialog datePickerDialog = new DatePickerDialog(
                    getActivity(), new DateSetListener(this),
                    calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DATE));

            datePickerDialog.show();

        }
    }
}
