/*
 * Background task that loads the user's bean consume records, rebuilds the activity's package list
 * from them with KnowledgePackageListBuilder and notifies the list of the change; the progress
 * dialog is dismissed in both onError and onSuccess.
 */
package com.iflytek.aimovie.widgets.activity;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.core.KnowledgePackageListBuilder;
import com.iflytek.aimovie.service.remote.MovieApi;
import com.iflytek.aimovie.service.domain.parser.BeanConsumeListParser;
import com.iflytek.aimovie.util.DialogUtils;
import com.iflytek.aimovie.util.TaskCallback;

/**
 * 功能：加载知识包详情 <br>
 * 
 */
final class KnowledgePackageLoadCallback implements TaskCallback
{
  final KnowledgePackageActivity activity;

  BeanConsumeListParser result = null;

  KnowledgePackageLoadCallback (KnowledgePackageActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void doWork ()
  {
    this.result = MovieApi.queryBeanConsumes(this.activity.getLoginNum());
  }

  @Override
  public final void onError (Exception e)
  {
    e.printStackTrace();
    this.activity.mDialog.dismiss();
  }

  @Override
  public final void onSuccess ()
  {
    this.activity.mDialog.dismiss();

    // When isParsed() is true, the list is left unchanged and a parser error is shown.
    if (this.result.isParsed())
    {
      DialogUtils.showShortToast(this.activity, R.string.parser_error);
      return;
    }

    if (this.result.isSuccess())
    {
      // mData is cleared and refilled in place rather than replaced, so anything holding a
      // reference to that list sees the new items; the raw records are kept in mDataKnowledgeInfo.
      this.activity.mData.clear();
      this.activity.mDataKnowledgeInfo = this.result.getBeanConsumes();

      KnowledgePackageListBuilder builder = new KnowledgePackageListBuilder(this.activity,
          this.activity.mDataKnowledgeInfo);
      this.activity.mData.addAll(builder.build());
      this.activity.notifyDataChanged();
    }
    else
    {
      // An unsuccessful response keeps the old list and shows the server's userMsg.
      DialogUtils.showShortToast(this.activity, this.result.userMsg);
    }
  }
}
