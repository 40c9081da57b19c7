/*
 * Click listener that calls payWait on the deposit membership payment activity, whatever view was
 * clicked.
 */
package com.iflytek.aimovie.widgets.activity;

import android.view.View;
import android.view.View.OnClickListener;

final class DepositPayWaitClickListener implements OnClickListener
{
  final PayForDepositMembershipActivity activity;

  DepositPayWaitClickListener (PayForDepositMembershipActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick (View v)
  {
    this.activity.payWait();
  }
}
