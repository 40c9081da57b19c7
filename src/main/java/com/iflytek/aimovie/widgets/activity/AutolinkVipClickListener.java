/*
 * Opens the member channel named by the string in the tag of the activity's autolink VIP view.
 * That tag must be set before any click, because the click calls toString() on it.
 */
package com.iflytek.aimovie.widgets.activity;

import android.view.View;

import com.iflytek.aimovie.core.ActivityNavigator;

final class AutolinkVipClickListener implements View.OnClickListener {
  final UpgradeMembershipActivity activity;

  AutolinkVipClickListener(UpgradeMembershipActivity activity) {
    this.activity = activity;
  }

  public final void onClick(View v) {
    ActivityNavigator.openMemberChannel( this.activity,  this.activity.tvAutolinkMemberRightVip
        .getTag()
        .toString());
  }
}
