/*
 * Click handler for a film pass payment method button: after throttling, it reroutes a timed-out
 * order to checkPayTimeout; otherwise it records the tapped PayItem, marks it current in
 * PaymentMethodList and starts its plugin's pay with mFilmPassOrderInfo.
 */
package com.iflytek.aimovie.widgets.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.iflytek.aimovie.pay.order.PayItem;
import com.iflytek.aimovie.pay.channel.PaymentMethodList;
import com.iflytek.aimovie.util.ClickThrottle;

final class FilmPassPayMethodClickListener implements OnClickListener
{
  final PayForFilmPassActivity activity;

  FilmPassPayMethodClickListener (PayForFilmPassActivity activity)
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

    if (this.activity.isTimeout())
    {
      this.activity.checkPayTimeout();
      return;
    }

    // The button stays disabled only while pay runs on this thread.
    v.setEnabled(false);

    // Each payment button must carry its PayItem as the view tag, because that tag becomes the
    // activity's current pay method.
    this.activity.mPayMethod = (PayItem)v.getTag();

    PaymentMethodList.setCurrent(this.activity.mPayMethod);
    this.activity.mPayMethod.plugin.pay(this.activity,
        this.activity.mFilmPassOrderInfo);

    v.setEnabled(true);
  }
}
