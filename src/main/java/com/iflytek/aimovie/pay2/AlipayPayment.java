/*
 * Alipay payment plugin. pay() stores the context and order, then acts only if AlipayEnv reports
 * the Alipay client installed: it reports state 1, shows a loading dialog and starts
 * AlipayOrderTask. Its package-visible fields are shared with AlipayOrderTask, AlipayStatusTask
 * and PaymentMessageHandler, which read and update them. setResultMatcher must be called before
 * pay().
 */
package com.iflytek.aimovie.pay2;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.pay.channel.api.PayPlugin;
import com.iflytek.aimovie.pay.channel.api.ResultMatcher;
import com.iflytek.aimovie.pay.channel.impl.AlipayEnv;
import com.iflytek.aimovie.service.domain.info.PayRecordInfo;
import com.iflytek.aimovie.util.BackgroundTask;
import com.iflytek.aimovie.widgets.LoadingDialog;

/**
 * 支付宝支付插件
 * 
 */
public final class AlipayPayment implements PayPlugin {

  PayRecordInfo order;

  Context context;

  ResultMatcher paymentState;

  LoadingDialog progressDialog;

  /**
   * A Handler built with no Looper argument binds to the Looper of the thread that creates it, so
   * this object must be constructed on such a thread.
   */
  Handler handler = new PaymentMessageHandler(this);

  @Override
  public final void prepare() {
    
  }

  @Override
  public final void pay(Context context, Object obj) {
    this.context = context;
    this.order = (PayRecordInfo) obj;

    progressDialog = new LoadingDialog(this.context);

    boolean isInstalled = new AlipayEnv(this.context).checkInstalled();
    // When the client is not installed, pay() returns without reporting any state or showing the
    // dialog.
    if (isInstalled) {
      try {
        paymentState.matches(1);

        progressDialog.setMessage(this.context.getString(R.string.paying_by_alipay));
        progressDialog.show();

        // 启动线程获取订单信息
        BackgroundTask.execute(new AlipayOrderTask(this));
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  @Override
  public final void handleResult(int requestCode, int resultCode, Intent cntData) {
    
  }
  
  @Override
  public final void setResultMatcher(ResultMatcher paymentState) {
    this.paymentState = paymentState;
  }

}
