/*
 * Tab click handler on the membership upgrade screen; index 1 goes to check, next to
 * CouponTabListener's index 2.
 */
package com.iflytek.aimovie.widgets.activity;

import android.view.View;

/**
 * Click handler that calls the activity's check with index 1.
 */
final class GiftVipTabListener implements View.OnClickListener {
  final UpgradeMembershipActivity activity;

  GiftVipTabListener(UpgradeMembershipActivity activity) {
    this.activity = activity;
  }

  public final void onClick(View v) {
    this.activity.check(1);
  }
}
