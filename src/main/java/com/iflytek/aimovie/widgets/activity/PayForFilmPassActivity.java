/*
 * Payment screen for a film-pass order with a countdown. onCreate reads a FilmPassInfo and the
 * remaining seconds from the intent and shows the order through OrderCard. It lists the pay
 * methods from PaymentMethodList and starts a CountdownTimer. Package-private fields such as
 * mPayMethod, mRemainSecond, mPayStatus and mRevertedOrder are left open to the package's listener
 * and callback classes. When time runs out in status 0 or 2, a revert query runs in the
 * background. Back asks for confirmation, revertOrder runs a revert task behind a loading dialog,
 * and onDestroy stops the timer.
 */
package com.iflytek.aimovie.widgets.activity;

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
import com.iflytek.aimovie.pay.channel.PaymentMethodList;
import com.iflytek.aimovie.pay.order.PayItem;
import com.iflytek.aimovie.service.domain.info.FilmPassInfo;
import com.iflytek.aimovie.util.BackgroundTask;
import com.iflytek.aimovie.util.CountdownTimer;
import com.iflytek.aimovie.util.DialogUtils;
import com.iflytek.aimovie.widgets.LoadingDialog;
import com.iflytek.aimovie.widgets.view.OrderCard;

import java.util.ArrayList;

public class PayForFilmPassActivity extends BasePopActivity {
    private LinearLayout layoutPayMethod = null;
    /**
     * Null until set; onActivityResult forwards results only when it is non-null.
     */
    PayItem mPayMethod = null;
    LoadingDialog mDialog = null;
    private Button btnPayWait = null;
    TextView txtRemainTime = null;
    /**
     * Seconds left. A missing "RemainSecond" extra gives 0, so the order counts as timed out at
     * once.
     */
    long mRemainSecond = 0;
    /**
     * Read by autoRevertOrder to skip the revert query. This class does not set it.
     */
    boolean mRevertedOrder = false;
    private PaymentMethodList mPayMgr = new PaymentMethodList();
    /**
     * Only 0 and 2 trigger timeout handling in checkPayTimeout.
     */
    int mPayStatus = 0;
    FilmPassInfo mFilmPassOrderInfo = null;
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
        mFilmPassOrderInfo = (FilmPassInfo)bundle.getSerializable("Bundle_Key_SimpleFilmPass");
        // getInt returns 0 for an absent key, and the int widens to long.
        mRemainSecond = bundle.getInt("RemainSecond"); 
        setContentView(R.layout.pay_film_pass);
        // initView reads mFilmPassOrderInfo through displayDetail, so the extra must be read
        // first.
        initView();
        initData();
    }

    private void initView() {
        mDialog = new LoadingDialog(this);
        txtRemainTime = (TextView)findViewById(R.id.RemainTime);
        layoutPayMethod = (LinearLayout)findViewById(R.id.layout_paymethod);
        btnPayWait = (Button)findViewById(R.id.PayWait);
        btnPayWait.setOnClickListener(new FilmPassPayWaitClickListener(this));
        displayDetail();
    }

    private void initData() {
        // 载入支付方式
        loadPayMethod();
        initTimer(mRemainSecond);
    }

    private void displayDetail() {
        OrderCard card = new OrderCard(findViewById(R.id.order_pass_detail));
        // The pass info must be set before this point; OrderCard fills the view with id
        // order_pass_detail from it.
        card.bindFilmPassInfo(mFilmPassOrderInfo);
    }
    
    private void initTimer(long secondCount) {
        mTimerUtil= new CountdownTimer(new FilmPassCountdownCallback(this));
        // Starts counting from the intent's value. Ticks go to FilmPassCountdownCallback.
        mTimerUtil.start(secondCount);
    }
    
    /**
     * This method does not set mRevertedOrder. While the flag stays false, each call starts
     * another FilmPassRevertQueryCallback in the background.
     */
    private void autoRevertOrder() {
        if (mRevertedOrder) {
            return;
        }
        BackgroundTask.execute(new FilmPassRevertQueryCallback(this));
    }

    final boolean isTimeout() {
        return mRemainSecond <= 0;
    }
    
    final void payWait() {
        DialogUtils.showLongToast(this, R.string.pay_film_wait_tip);
        // The toast comes first; then all activities tracked by ActivityNavigator are finished.
        ActivityNavigator.finishAllActivities();
    }

    final void checkPayTimeout() {
        // With mRemainSecond at 0 and mPayStatus 0, the revert query starts and the wait-timeout
        // dialog appears. With status 1, nothing happens.
        if (mRemainSecond <= 0) {
            switch(mPayStatus) {
                case 0:
                case 2:
                    autoRevertOrder();
                    PayHelper.showErrorDialog(this,R.string.pay_dialog_pass_error_wait_timeout);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * One row is built per PayItem. A nonzero iconRes is used as the icon background resource. The
     * tag carries the item for the shared click listener, and all plugins report to one result
     * listener.
     */
    private void loadPayMethod() {
        mPayMgr.buildMethods(this, getGlobalApp().isTelcom());
        FilmPassPayStatusCallback resultListener = new FilmPassPayStatusCallback(this);
        FilmPassPayMethodClickListener clickListener = new FilmPassPayMethodClickListener(this);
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
            // All plugins share one result listener, so any method's outcome comes back to this
            // activity in one place.
            item.plugin.setResultMatcher(resultListener);
            layoutPayMethod.addView(view);
        }
    }
    
    final void revertOrder() {
        // The loading dialog is shown before the background revert starts, so the user sees
        // progress while FilmPassRevertCallback runs.
        mDialog.setMessage(this.getString(R.string.pay_record_cancel_order_panel));
        mDialog.show();
        BackgroundTask.execute(new FilmPassRevertCallback(this));
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode==KeyEvent.KEYCODE_BACK) {  
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            alertDialogBuilder.setTitle(R.string.my_pay_record_cancel_dialog_title);
            alertDialogBuilder.setMessage(R.string.m_pay_alert_msg_for_film_pass);
            alertDialogBuilder.setPositiveButton(
                    R.string.my_pay_record_revert_order_ok,
                    new FilmPassCancelDialogListener(this));
            alertDialogBuilder.setNegativeButton(
                    R.string.my_pay_record_revert_order_cancel,
                    new FilmPassRevertDialogListener(this));
            alertDialogBuilder.show();
            // Consuming Back without calling super keeps the screen open; the dialog's listeners
            // decide whether the order is cancelled or kept.
            return false;
        }else{
            return super.onKeyDown(keyCode, event);
        }
    }
    
    @Override
    protected void onDestroy() {
        if (mTimerUtil!=null) {
            // Null-checked in case onCreate did not reach initTimer. Cancelling stops ticks after
            // destroy.
            mTimerUtil.cancel();
        }
        super.onDestroy();
    }
}
