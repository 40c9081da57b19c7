/*
 * Click handler for a payment method button on the deposit membership screen: after throttling and
 * a timeout check, it stores the tapped PayItem, marks it as current and starts its plugin's pay
 * with the activity's payment record.
 */
package com.iflytek.aimovie.widgets.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.iflytek.aimovie.pay.order.PayItem;
import com.iflytek.aimovie.pay2.PayOptionsBuilder;
import com.iflytek.aimovie.util.ClickThrottle;

final class DepositPayMethodClickListener implements OnClickListener
{
  final PayForDepositMembershipActivity activity;

  DepositPayMethodClickListener (PayForDepositMembershipActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick (View v)
  {
    if (ClickThrottle.isFastClick())
    {
      return;
    }

    // A timed-out order goes to checkPayTimeout instead of starting a payment, and the button is
    // never disabled.
    if (this.activity.isTimeout())
    {
      this.activity.checkPayTimeout();
      return;
    }

    // The button stays disabled only while pay runs on this thread.
    v.setEnabled(false);

    this.activity.mPayMethod = (PayItem)v.getTag();

    PayOptionsBuilder.setCurrent(this.activity.mPayMethod);
    this.activity.mPayMethod.plugin.pay(this.activity,
        this.activity.payRecordInfo);

    v.setEnabled(true);
  }
}
