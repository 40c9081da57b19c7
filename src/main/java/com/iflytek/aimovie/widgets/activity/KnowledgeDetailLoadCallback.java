/*
 * Background task on the knowledge package detail screen that queries the user's club status,
 * saves it in the global app and shows the register member panel for non-members.
 */
package com.iflytek.aimovie.widgets.activity;

import android.view.View;

import com.iflytek.aimovie.core.ActivityNavigator;
import com.iflytek.aimovie.service.remote.MovieApi;
import com.iflytek.aimovie.service.domain.parser.ClubUserStatusResponse;
import com.iflytek.aimovie.util.TaskCallback;

/**
 * 功能：查询会员状态，非会员时显示注册会员面板 <br>
 * 
 */
final class KnowledgeDetailLoadCallback implements TaskCallback
{
  final KnowledgePackageDetailActivity activity;

  ClubUserStatusResponse detailInfo = null;

  KnowledgeDetailLoadCallback (KnowledgePackageDetailActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void doWork ()
  {
    this.detailInfo = MovieApi.queryClubUserStatus(this.activity.getLoginNum(), "");
  }

  @Override
  public final void onError (Exception e)
  {
    // Errors are only printed, and the panel keeps its current visibility.
    e.printStackTrace();
  }

  @Override
  public final void onSuccess ()
  {
    if (this.detailInfo.isSuccess())
    {
      this.activity.getGlobalApp().setUserState(
          this.detailInfo.getUserStatus());
      // Membership is read back from the activity's user state after the new status was stored, so
      // parseFlag sees the fresh value.
      boolean isMember = ActivityNavigator.parseFlag(this.activity.getUserState());
      if (!isMember)
      {
        KnowledgePackageDetailViews.mRegisterMemberPanel.setVisibility(View.VISIBLE);
      }
    }
  }

}
