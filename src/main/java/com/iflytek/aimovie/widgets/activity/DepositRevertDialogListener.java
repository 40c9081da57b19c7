/*
 * First step of a two-step revert: a click on this dialog button opens a second message dialog,
 * and only that dialog's confirm listener calls revertOrder on the deposit activity.
 */
package com.iflytek.aimovie.widgets.activity;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.util.DialogUtils;

final class DepositRevertDialogListener implements OnClickListener
{
  final PayForDepositMembershipActivity activity;

  DepositRevertDialogListener (PayForDepositMembershipActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick (DialogInterface dialog, int which)
  {
    DialogUtils.showMessageDialog(this.activity,
        R.string.wo_sp_revert_payment, new DepositRevertConfirmListener(this));
  }
}
