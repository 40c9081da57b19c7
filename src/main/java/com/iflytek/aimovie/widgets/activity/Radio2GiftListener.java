/*
 * Forwards every click to the stored activity's RadioButtonCheck with index 2; which view fired is
 * not checked.
 */
package com.iflytek.aimovie.widgets.activity;

import android.view.View;

/**
 * Click handler for a third view that also selects option 2.
 */
final class Radio2GiftListener implements View.OnClickListener {
  final UpgradeMembershipActivity activity;

  Radio2GiftListener(UpgradeMembershipActivity activity) {
    this.activity = activity;
  }

  public final void onClick(View v) {
    this.activity.RadioButtonCheck(2);
  }
}
