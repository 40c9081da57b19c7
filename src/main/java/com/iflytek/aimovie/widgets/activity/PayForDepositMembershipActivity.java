/*
 * Payment screen for a deposit-membership order with a countdown. onCreate reads a PayRecordInfo
 * and the remaining seconds from the intent, shows the title and price, builds one row per option
 * from PayOptionsBuilder and starts a CountdownTimer. It does these in that order. Package-private
 * fields such as mPayMethod, mRemainSecond and mPayStatus are left open to the package's listener
 * and callback classes. checkPayTimeout reacts only once the time has reached zero. Back asks for
 * confirmation through a dialog, and onDestroy stops the timer.
 */
package com.iflytek.aimovie.widgets.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.core.ActivityNavigator;
import com.iflytek.aimovie.pay.PayHelper;
import com.iflytek.aimovie.pay2.PayOptionsBuilder;
import com.iflytek.aimovie.pay.order.PayItem;
import com.iflytek.aimovie.service.domain.info.PayRecordInfo;
import com.iflytek.aimovie.util.CountdownTimer;
import com.iflytek.aimovie.util.DialogUtils;
import com.iflytek.aimovie.widgets.LoadingDialog;

import java.util.ArrayList;

public class PayForDepositMembershipActivity extends BasePopActivity {
    private LinearLayout layoutPayMethod = null;
    /**
     * Stays null until something sets it; onActivityResult forwards results only when it is
     * non-null.
     */
    PayItem mPayMethod = null;
    private LoadingDialog mDialog = null;
    private Button btnPayWait = null;
    TextView txtRemainTime = null;
    /**
     * Seconds left for payment. A missing "RemainSecond" extra gives 0, so isTimeout is true from
     * the start.
     */
    long mRemainSecond = 0;
    public TextView txtdepositmembershipname = null;
    public TextView txtPayPrice = null;
    /**
     * Set on the first autoRevertOrder call. Later calls return early, so the flag flips once per
     * activity instance.
     */
    private boolean mRevertedOrder = false;
    private PayOptionsBuilder mPayMgr = new PayOptionsBuilder();
    /**
     * Only 0 and 2 trigger timeout handling in checkPayTimeout; other values leave an expired
     * order alone.
     */
    int mPayStatus = 0;
    PayRecordInfo payRecordInfo = null;
    CountdownTimer mTimerUtil = null;
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mPayMethod != null) {
            mPayMethod.plugin.handleResult(requestCode, resultCode, data);
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        payRecordInfo = (PayRecordInfo)bundle.getSerializable("Bundle_Key_SimpleDepositMembership");
        // getInt returns 0 for an absent key, and the int widens to long.
        mRemainSecond = bundle.getInt("RemainSecond"); 
        setContentView(R.layout.pay_deposit_membership);
        txtdepositmembershipname = (TextView)findViewById(R.id.txtdepositmembershipname);
        txtPayPrice = (TextView)findViewById(R.id.txtPayPrice);
        // initView reads payRecordInfo through displayDetail, so the extra must be read before it.
        initView();
        initData();
    }

    private void initView() {
        mDialog = new LoadingDialog(this);
        txtRemainTime = (TextView)findViewById(R.id.RemainTime);
        layoutPayMethod = (LinearLayout)findViewById(R.id.layout_paymethod);
        btnPayWait = (Button)findViewById(R.id.PayWait);
        btnPayWait.setOnClickListener(new DepositPayWaitClickListener(this));
        displayDetail();
    }

    private void initData() {
        // 载入支付方式
        loadPayMethod();
        initTimer(mRemainSecond);
    }

    private void displayDetail() {
        this.txtdepositmembershipname.setText(payRecordInfo.title);
        // Adds a "￥" sign before the fee, so a totalFee of 30 shows as "￥30".
        this.txtPayPrice.setText("￥" + payRecordInfo.totalFee);
    }
    
    private void initTimer(long secondCount) {
        mTimerUtil= new CountdownTimer(new DepositPayCountdownCallback(this));
        // Counts down from the value taken from the intent. Ticks go to
        // DepositPayCountdownCallback.
        mTimerUtil.start(secondCount);
    }
    
    /**
     * Idempotent: after the first call only the flag is set, and nothing else happens here.
     */
    private void autoRevertOrder() {
        if (mRevertedOrder) {
            return;
        }
        mRevertedOrder = true;
    }

    final boolean isTimeout() {
        return mRemainSecond <= 0;
    }
    
    final void payWait() {
        DialogUtils.showLongToast(this, R.string.pay_film_wait_tip);
        // The toast is shown first; then every activity tracked by ActivityNavigator is finished.
        ActivityNavigator.finishAllActivities();
    }

    final void checkPayTimeout() {
        // With mRemainSecond at 0 and mPayStatus 2, the order is flagged as reverted and the
        // timeout dialog appears. With mPayStatus 1, nothing happens.
        if (mRemainSecond <= 0) {
            switch(mPayStatus) {
                case 0:
                case 2:
                    autoRevertOrder();
                    PayHelper.showErrorDialog(this, R.string.m_pay_timeout_alert_for_deposit_membership);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * One row is built per PayItem. A nonzero iconRes is used as the icon background resource. The
     * tag carries the item, so one shared click listener serves every row, and every plugin
     * reports to the same result listener.
     */
    private void loadPayMethod() {
        mPayMgr.buildOptions(this, false, getGlobalApp().isTelcom());
        DepositPayStatusCallback resultListener = new DepositPayStatusCallback(this);
        DepositPayMethodClickListener clickListener = new DepositPayMethodClickListener(this);
        ArrayList<PayItem> payMethods = mPayMgr.getItems();
        for (PayItem item : payMethods) {
            View view = LayoutInflater.from(this).inflate(
                    R.layout.pay_method, null);
            View imgpaymethod = view.findViewById(R.id.imgPayMethod);
            TextView txtpaymethod = (TextView)view.findViewById(R.id.txtPayMethod);
            txtpaymethod.setText(item.name);
            if (item.iconRes != 0) {
                imgpaymethod.setBackgroundResource(item.iconRes);
            }
            imgpaymethod.setTag(item);
            imgpaymethod.setOnClickListener(clickListener);
            // Every plugin gets the same result listener, so results from any method reach this
            // activity in one place.
            item.plugin.setResultMatcher(resultListener);
            layoutPayMethod.addView(view);
        }
    }
    
    final void revertOrder() {
        // RESULT_FIRST_USER is set before finish, so the caller's onActivityResult gets that code.
        setResult(Activity.RESULT_FIRST_USER);
        finish(); 
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode==KeyEvent.KEYCODE_BACK) {  
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            alertDialogBuilder.setTitle(R.string.my_pay_record_cancel_dialog_title);
            alertDialogBuilder.setMessage(R.string.m_pay_alert_msg_for_film_pass);
            alertDialogBuilder.setPositiveButton(
                    R.string.my_pay_record_revert_order_ok,
                    new DepositCancelDialogListener(this));
            alertDialogBuilder.setNegativeButton(
                    R.string.my_pay_record_revert_order_cancel,
                    new DepositRevertDialogListener(this));
            alertDialogBuilder.show();
            // The Back key is consumed here rather than passed to super, so it only opens the
            // dialog and does not close the screen; the dialog's two listeners decide what
            // follows.
            return false;
        }else{
            return super.onKeyDown(keyCode, event);
        }
    }
    
    @Override
    protected void onDestroy() {
        if (mTimerUtil!=null) {
            // Null-checked because onCreate may fail before initTimer runs. Cancelling stops
            // callbacks after the activity is gone.
            mTimerUtil.cancel();
        }
        super.onDestroy();
    }
}
