/*
 * Confirm button of the film pass revert prompt: reaches the activity through the parent dialog
 * listener and calls revertOrder.
 */
package com.iflytek.aimovie.widgets.activity;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

final class FilmPassRevertConfirmListener implements OnClickListener
{
  final FilmPassRevertDialogListener parent;

  FilmPassRevertConfirmListener (FilmPassRevertDialogListener parent)
  {
    this.parent = parent;
  }

  @Override
  public final void onClick (DialogInterface dialog, int which)
  {
    this.parent.activity.revertOrder();
  }
}
