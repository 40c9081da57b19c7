/*
 * Countdown listener for the film pass payment screen: onTick stores the remaining seconds and
 * shows them as that many thousand milliseconds, so 90 becomes Date(90000), and onFinish calls
 * checkPayTimeout.
 */
package com.iflytek.aimovie.widgets.activity;

import java.util.Date;

import com.iflytek.aimovie.common.format.DateFormats;
import com.iflytek.aimovie.util.CountdownListener;

final class FilmPassCountdownCallback implements CountdownListener
{
  final PayForFilmPassActivity activity;

  FilmPassCountdownCallback (PayForFilmPassActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onTick (long seconds)
  {
    this.activity.mRemainSecond = seconds;
    this.activity.txtRemainTime.setText(DateFormats.timeFormat.format(new Date(
        1000L * seconds)));
  }

  @Override
  public final void onFinish ()
  {
    this.activity.checkPayTimeout();
  }
}
