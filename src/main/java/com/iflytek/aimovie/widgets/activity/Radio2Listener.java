/*
 * Selects choice 2 on click by passing index 2 to the activity's RadioButtonCheck.
 */
package com.iflytek.aimovie.widgets.activity;

import android.view.View;

final class Radio2Listener implements View.OnClickListener {
  final UpgradeMembershipActivity activity;

  Radio2Listener(UpgradeMembershipActivity activity) {
    this.activity = activity;
  }

  public final void onClick(View v) {
    this.activity.RadioButtonCheck(2);
  }
}
