/*
 * Bestpay payment plugin. pay() stores the context and order, reports state 1, shows a loading
 * dialog and starts BestpayOrderTask, which launches the Bestpay plugin. The plugin's outcome
 * comes back through handleResult, which acts only on request code 1000. reportFailure reports
 * state 2 to the ResultMatcher and returns its answer; callers show a pay-failed toast only when
 * that answer is false. setResultMatcher must be called before pay().
 */
package com.iflytek.aimovie.pay2;

import android.content.Context;
import android.content.Intent;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.core.ActivityNavigator;
import com.iflytek.aimovie.pay.channel.api.PayPlugin;
import com.iflytek.aimovie.pay.channel.api.ResultMatcher;
import com.iflytek.aimovie.service.domain.info.PayRecordInfo;
import com.iflytek.aimovie.util.BackgroundTask;
import com.iflytek.aimovie.util.DialogUtils;
import com.iflytek.aimovie.widgets.LoadingDialog;

/**
 * 翼支付
 * 
 */
public final class BestpayPayment implements PayPlugin {

  /**
   * handleResult ignores every request code other than this value.
   */
  private static int REQUEST_CODE = 1000; // 该常量定义在用于获取该插件返回结果时使用
  private ResultMatcher paymentState;

  Context context;

  PayRecordInfo order;

  LoadingDialog progressDialog;

  @Override
  public final void prepare() {

  }

  /**
   * 上报支付失败.
   * 支付时间已用完时返回 true.
   * 
   * @return 重新开始失败则弹出默认提示
   */
  final boolean reportFailure() {
    // Returns the matcher's answer for state 2, so callers can decide whether to show their own
    // failure toast.
    return paymentState.matches(2);
  }

  /**
   * 支付.
   * 
   * @see com.iflytek.aimovie.pay.channel.api.PayPlugin#pay(android.content.Context, java.lang.Object)
   * @param context 上下文
   * @param obj 需要支付的参数
   */
  @Override
  public final void pay(Context context, Object obj) {
    this.context = context;
    this.order = (PayRecordInfo) obj;

    progressDialog = new LoadingDialog(this.context, true);

    paymentState.matches(1);

    progressDialog.setMessage(this.context.getString(R.string.requesting_pay_order));
    progressDialog.show();

    // 启动线程获取订单信息
    BackgroundTask.execute(new BestpayOrderTask(this));

  }

  /**
   * 对处理结果进到处理.
   * 
   * @see com.iflytek.aimovie.pay.channel.api.PayPlugin#handleResult(int, int, android.content.Intent)
   * @param requestCode 请求码
   * @param resultCode 结果码
   * @param cntData 返回数据
   */
  public final void handleResult(int requestCode, int resultCode, Intent cntData) {
    if (requestCode == REQUEST_CODE) {
      switch (resultCode) {
        // Result code -1, the value of Android's Activity.RESULT_OK, opens the deposit-success
        // screen with the current order.
        case -1:
          // 支付成功，跳转到成功界面
          ActivityNavigator.showDepositSucceed(context, order);
          break;
        // Codes 0 and 1 and the default branch all report state 2 and show the pay-failed toast
        // only when reportFailure returns false. They differ only in whether they leave through
        // break or return.
        case 0:
        case 1:
          if (!this.reportFailure()) {
            DialogUtils.showLongToast(context, R.string.pay_failed);
          }
          break;
        // 其他结果码弹出错误提示
        default:
            if (this.reportFailure()) {
            return;
            }
            DialogUtils.showLongToast(context, R.string.pay_failed);
            break;
      
      }
    }
  }

  @Override
  public final void setResultMatcher(ResultMatcher paymentState) {
    this.paymentState = paymentState;
  }

}
