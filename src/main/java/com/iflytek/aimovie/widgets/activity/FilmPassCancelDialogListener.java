/*
 * Dialog button listener tied to the film pass payment activity; its onClick body is empty, so a
 * click runs no code of its own.
 */
package com.iflytek.aimovie.widgets.activity;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

final class FilmPassCancelDialogListener implements OnClickListener
{
  final PayForFilmPassActivity activity;

  FilmPassCancelDialogListener (PayForFilmPassActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick (DialogInterface dialog, int which)
  {

  }
}
