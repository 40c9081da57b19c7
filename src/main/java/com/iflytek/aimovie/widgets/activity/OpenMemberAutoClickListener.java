/*
 * Click listener that calls autoMember on the open member activity for any click.
 */
package com.iflytek.aimovie.widgets.activity;

import android.view.View;
import android.view.View.OnClickListener;

final class OpenMemberAutoClickListener implements OnClickListener
{
  final OpenMemberActivity activity;

  OpenMemberAutoClickListener (final OpenMemberActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick (View v)
  {
    this.activity.autoMember();
  }
}
