/*
 * Background task that exchanges knowledge for the login number with an empty id string; on
 * success it resets the app's knowledge source and reloads both the balance and the package list.
 */
package com.iflytek.aimovie.widgets.activity;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.service.remote.MovieApi;
import com.iflytek.aimovie.service.domain.parser.MobileIidResponse;
import com.iflytek.aimovie.util.DialogUtils;
import com.iflytek.aimovie.util.TaskCallback;

/**
 * 功能：兑换知识 <br>
 * 
 */
final class KnowledgeExchangeCallback implements TaskCallback
{
  final KnowledgePackageActivity activity;

  MobileIidResponse result = null;

  KnowledgeExchangeCallback (final KnowledgePackageActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void doWork ()
  {
    this.result = MovieApi.exchangeKnowledge(this.activity.getLoginNum(),
        "");
  }

  @Override
  public final void onError (Exception e)
  {
    // Errors only close the progress dialog, with no message to the user.
    this.activity.mDialog.dismiss();
  }

  @Override
  public final void onSuccess ()
  {
    this.activity.mDialog.dismiss();

    if (this.result.isSuccess())
    {
      // The reset comes before both reloads are started, and the success toast comes after them.
      this.activity.getGlobalApp().resetKnowledgeSource();

      this.activity.reloadKnowledgeBalance();
      this.activity.loadKnowledgePackage();
      DialogUtils.showShortToast(this.activity, R.string.get_knowledge_success);
    }
    else
    {
      DialogUtils.showShortToast(this.activity, this.result.userMsg);
    }
  }
}
