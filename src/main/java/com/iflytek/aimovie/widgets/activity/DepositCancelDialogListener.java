/*
 * Dialog button listener tied to the deposit membership payment activity; its onClick body is
 * empty, so a click runs no code of its own.
 */
package com.iflytek.aimovie.widgets.activity;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

final class DepositCancelDialogListener implements OnClickListener
{
  final PayForDepositMembershipActivity activity;

  DepositCancelDialogListener (PayForDepositMembershipActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick (DialogInterface dialog, int which)
  {

  }
}
