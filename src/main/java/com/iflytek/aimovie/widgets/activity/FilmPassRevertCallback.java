/*
 * Background task callback that asks the server to revert the film pass order named by
 * mFilmPassOrderInfo.orderIid and reports the outcome with toasts; both onError and onSuccess
 * dismiss the activity's progress dialog mDialog.
 */
package com.iflytek.aimovie.widgets.activity;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.service.remote.MovieApi;
import com.iflytek.aimovie.service.domain.parser.OrderIdResponse;
import com.iflytek.aimovie.util.DialogUtils;
import com.iflytek.aimovie.util.TaskCallback;

final class FilmPassRevertCallback implements TaskCallback
{
  final PayForFilmPassActivity activity;

  OrderIdResponse result = null;

  FilmPassRevertCallback (final PayForFilmPassActivity activity)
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
    DialogUtils.showShortToast(this.activity, R.string.init_fail);
    this.activity.mDialog.dismiss();
  }

  @Override
  public void onSuccess ()
  {
    this.activity.mDialog.dismiss();

    // If isParsed() is true, a system-busy toast is shown and the activity stays open.
    if (this.result.isParsed())
    {
      DialogUtils.showShortToast(this.activity, R.string.system_busy);
      return;
    }

    if (this.result.isSuccess())
    {
      // On success the order is flagged as reverted, result code 1 is set and the screen finishes;
      // any other response shows the server's userMsg.
      this.activity.mRevertedOrder = true;
      DialogUtils.showLongToast(this.activity, R.string.order_revert_success);
      this.activity.setResult(1);
      this.activity.finish();
      return;
    }

    DialogUtils.showShortToast(this.activity, this.result.userMsg);
  }

}
