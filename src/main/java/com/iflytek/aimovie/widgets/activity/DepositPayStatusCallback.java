/*
 * Result matcher that stores each reported pay status on the deposit activity and runs
 * checkPayTimeout, returning whether the activity had timed out before that check.
 */
package com.iflytek.aimovie.widgets.activity;

import com.iflytek.aimovie.pay.channel.api.ResultMatcher;

final class DepositPayStatusCallback implements ResultMatcher
{
  final PayForDepositMembershipActivity activity;

  DepositPayStatusCallback (PayForDepositMembershipActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final boolean matches (int paystatus)
  {
    boolean timeout = this.activity.isTimeout();
    this.activity.mPayStatus = paystatus;
    this.activity.checkPayTimeout();

    return timeout;
  }
}
