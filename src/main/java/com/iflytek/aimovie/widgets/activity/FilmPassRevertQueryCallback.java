/*
 * Quiet counterpart of FilmPassRevertCallback: it sends the same revert call for the order's
 * orderIid but shows no toast or dialog, and only sets mRevertedOrder when the response succeeds.
 */
package com.iflytek.aimovie.widgets.activity;

import com.iflytek.aimovie.service.remote.MovieApi;
import com.iflytek.aimovie.service.domain.parser.OrderIdResponse;
import com.iflytek.aimovie.util.TaskCallback;

final class FilmPassRevertQueryCallback implements TaskCallback
{
  final PayForFilmPassActivity activity;

  OrderIdResponse result = null;

  FilmPassRevertQueryCallback (final PayForFilmPassActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void doWork ()
  {
    this.result = MovieApi.revertFilmPassOrder(
        this.activity.mFilmPassOrderInfo.orderIid);
  }

  @Override
  public void onError (Exception e)
  {
    e.printStackTrace();
  }

  @Override
  public void onSuccess ()
  {
    // A true isParsed() leaves mRevertedOrder unchanged.
    if (this.result.isParsed())
    {
      return;
    }

    if (this.result.isSuccess())
    {
      this.activity.mRevertedOrder = true;
    }
  }
}
