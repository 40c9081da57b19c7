/*
 * Background task on the knowledge detail screen that exchanges knowledge for the ids in mIIDs,
 * closes the progress dialog and, on success, reports RESULT_OK and disables further exchange.
 */
package com.iflytek.aimovie.widgets.activity;

import android.app.Activity;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.service.remote.MovieApi;
import com.iflytek.aimovie.service.domain.parser.MobileIidResponse;
import com.iflytek.aimovie.util.DialogUtils;
import com.iflytek.aimovie.util.TaskCallback;

/**
 * 功能：兑换知识 <br>
 * 
 */
final class KnowledgeInvokeCallback implements TaskCallback
{
  final KnowledgePackageDetailActivity activity;

  MobileIidResponse result = null;

  KnowledgeInvokeCallback (KnowledgePackageDetailActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void doWork ()
  {
    this.result = MovieApi.exchangeKnowledge(this.activity.getLoginNum(),
        this.activity.mIIDs);
  }

  @Override
  public final void onError (Exception e)
  {
    this.activity.mDialog.dismiss();
  }

  @Override
  public final void onSuccess ()
  {
    this.activity.mDialog.dismiss();

    if (this.result.isSuccess())
    {
      this.activity.getGlobalApp().resetKnowledgeSource();
      DialogUtils.showShortToast(this.activity, R.string.get_knowledge_success);

      // The calling screen receives RESULT_OK when this activity finishes, showing that an
      // exchange took place.
      this.activity.setResult(Activity.RESULT_OK);

      // The invoke button is disabled and the pending count is set to 0, so this package cannot be
      // exchanged again through that button.
      KnowledgePackageDetailViews.btnInvoke.setEnabled(false);
      KnowledgePackageDetailViews.txtWillCount.setText("0");
    }
    else
    {
      DialogUtils.showShortToast(this.activity, this.result.userMsg);
    }
  }
}
