/*
 * Builds the list of payment choices as PayItem entries in the items list inherited from
 * PayHelper. buildOptions runs only once: if items already exists, it returns without rebuilding,
 * so a later call with different flags changes nothing.
 */
package com.iflytek.aimovie.pay2;

import android.content.Context;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.pay.PayHelper;
import com.iflytek.aimovie.pay.order.PayItem;

import java.util.ArrayList;

public final class PayOptionsBuilder extends PayHelper {

  /**
   * 生成支付类型列表.
   * 
   * @param context 上下文对象
   * @param isSupportRefundByCard 是否支持卡退款
   * @param isSupportPinCode 是否支持验证码支付
   */
  public final void buildOptions(Context context, //
      Boolean isSupportRefundByCard, Boolean isSupportPinCode) {
    if (items != null) {
      return;
    }

    // Resulting order: pin code if supported, Bestpay, pin-code card when both flags are true, and
    // Alipay. For example, flags false and true give pin code, Bestpay, Alipay.
    items = new ArrayList<PayItem>();

    // Both flags are Boolean objects unboxed in the conditions, so a null argument throws
    // NullPointerException.
    if (isSupportPinCode) {
      PinCodePayment pinCodePayment = new PinCodePayment();
      items.add(new PayItem(context.getString(R.string.pay_pin_code), pinCodePayment));
    }

    // 添加翼支付
    BestpayPayment pay = new BestpayPayment();
    items.add(new PayItem(context.getString(R.string.pay_bestpay), pay));

    // 同时支持卡退款和验证码支付时添加卡支付
    if (isSupportRefundByCard && isSupportPinCode) {
      PinCodeCardPayment pinCodeCardPayment = new PinCodeCardPayment();
      items.add(new PayItem(context.getString(R.string.pay_pin_code_card), pinCodeCardPayment,
          R.drawable.icon_pay_card));
    }

    // 添加支付宝
    AlipayPayment alipayPayment = new AlipayPayment();
    items.add(new PayItem(context.getString(R.string.pay_alipay), alipayPayment,
        R.drawable.icon_pay_alipay));

  }
}
