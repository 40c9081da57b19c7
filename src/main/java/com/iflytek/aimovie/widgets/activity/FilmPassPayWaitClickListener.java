/*
 * Click listener that calls payWait on the film pass payment activity for any click.
 */
package com.iflytek.aimovie.widgets.activity;

import android.view.View;
import android.view.View.OnClickListener;

final class FilmPassPayWaitClickListener implements OnClickListener
{
  final PayForFilmPassActivity activity;

  FilmPassPayWaitClickListener (PayForFilmPassActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick (View v)
  {
    this.activity.payWait();
  }
}
