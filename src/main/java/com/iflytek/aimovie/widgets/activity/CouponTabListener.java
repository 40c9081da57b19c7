/*
 * Tab click handler on the membership upgrade screen; index 2 goes to check, the call
 * GiftVipTabListener makes with 1.
 */
package com.iflytek.aimovie.widgets.activity;

import android.view.View;

/**
 * Click handler that calls the activity's check with index 2.
 */
final class CouponTabListener implements View.OnClickListener {
  final UpgradeMembershipActivity activity;

  CouponTabListener(UpgradeMembershipActivity activity) {
    this.activity = activity;
  }

  public final void onClick(View v) {
    this.activity.check(2);
  }
}
