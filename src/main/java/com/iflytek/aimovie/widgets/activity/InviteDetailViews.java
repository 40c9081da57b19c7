/*
 * Looks up the invite detail screen's title, subtitle, count, date and balance text views, its
 * content panel and its invoke button once from a parent activity, and keeps them for later use.
 */
package com.iflytek.aimovie.widgets.activity;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.iflytek.aimovie.R;

final class InviteDetailViews
{
  final InviteDetailActivity activity;

  TextView titleView = null;

  TextView subtitleView = null;

  TextView countView = null;

  TextView dateView = null;

  TextView balanceView = null;

  Button invokeButton = null;

  View contentPanel = null;

  /**
   * The views are read from parent, not from activity; parent must already have its content view
   * set, or findViewById returns null for each of them.
   */
  public InviteDetailViews (final InviteDetailActivity activity, Activity parent)
  {
    this.activity = activity;
    this.titleView = (TextView)parent.findViewById(R.id.invite_detail_title_view);
    this.subtitleView = (TextView)parent.findViewById(R.id.invite_detail_subtitle_view);
    this.countView = (TextView)parent.findViewById(R.id.invite_detail_count_view);
    this.dateView = (TextView)parent.findViewById(R.id.invite_detail_date_view);
    this.balanceView = (TextView)parent.findViewById(R.id.invite_detail_balance_view);
    this.contentPanel = parent.findViewById(R.id.invite_detail_content);
    this.invokeButton = (Button)parent.findViewById(R.id.invite_detail_invoke_button);
  }
}
