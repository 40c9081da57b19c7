/*
 * Selects choice 6 on click by passing index 6 to the activity's RadioButtonCheck.
 */
package com.iflytek.aimovie.widgets.activity;

import android.view.View;

final class Radio6Listener implements View.OnClickListener {
  final UpgradeMembershipActivity activity;

  Radio6Listener(UpgradeMembershipActivity activity) {
    this.activity = activity;
  }

  public final void onClick(View v) {
    this.activity.RadioButtonCheck(6);
  }
}
