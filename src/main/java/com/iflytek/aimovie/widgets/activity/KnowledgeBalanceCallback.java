/*
 * Background task that syncs the knowledge balance for the login number; only when the sync
 * reports success does it write the app's stored balance, formatted with the activity's
 * decimalFormat, into the shared remaining-balance view.
 */
package com.iflytek.aimovie.widgets.activity;

import com.iflytek.aimovie.core.ActivityNavigator;
import com.iflytek.aimovie.util.TaskCallback;

final class KnowledgeBalanceCallback implements TaskCallback
{
  final KnowledgePackageActivity activity;

  boolean success = false;

  KnowledgeBalanceCallback (KnowledgePackageActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void doWork ()
  {
    this.success = ActivityNavigator.syncKnowledgeBalance(this.activity,
        this.activity.getLoginNum());
  }

  @Override
  public void onError (Exception e)
  {

  }

  @Override
  public void onSuccess ()
  {
    if (this.success)
    {
      KnowledgePackageViews.mRemainingBalance.setText(this.activity.decimalFormat.format(this.activity.getGlobalApp().getKnowledgeBalance()));
    }
  }
}
