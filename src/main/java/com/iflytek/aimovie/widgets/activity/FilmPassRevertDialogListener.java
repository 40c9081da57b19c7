/*
 * Opens the confirm_revert_film_pass message dialog when its dialog button is clicked; the revert
 * itself runs only if the user then confirms through FilmPassRevertConfirmListener.
 */
package com.iflytek.aimovie.widgets.activity;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.util.DialogUtils;

final class FilmPassRevertDialogListener implements OnClickListener
{
  final PayForFilmPassActivity activity;

  FilmPassRevertDialogListener (PayForFilmPassActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick (DialogInterface dialog, int which)
  {
    DialogUtils.showMessageDialog(this.activity, R.string.confirm_revert_film_pass,
        new FilmPassRevertConfirmListener(this));
  }
}
