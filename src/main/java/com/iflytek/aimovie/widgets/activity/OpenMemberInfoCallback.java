/*
 * Background task on the open member screen that queries the user's club status, stores it in the
 * global app and shows action_panel only for non-members; failures end in toasts.
 */
package com.iflytek.aimovie.widgets.activity;

import android.view.View;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.core.ActivityNavigator;
import com.iflytek.aimovie.service.remote.MovieApi;
import com.iflytek.aimovie.service.domain.parser.ClubUserStatusResponse;
import com.iflytek.aimovie.util.DialogUtils;
import com.iflytek.aimovie.util.TaskCallback;

/**
 * 功能：查询会员状态，非会员时显示开通面板  <br>
 * 
 */
final class OpenMemberInfoCallback implements TaskCallback
{
  final OpenMemberActivity activity;

  ClubUserStatusResponse memberInfo = null;

  OpenMemberInfoCallback (final OpenMemberActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void doWork ()
  {
    this.memberInfo = MovieApi.queryClubUserStatus(this.activity.getLoginNum(), "");
  }

  @Override
  public final void onError (Exception e)
  {
    e.printStackTrace();
    // A thrown error only shows init_fail, and action_panel keeps its current visibility.
    DialogUtils.showShortToast(this.activity, R.string.init_fail);
  }

  @Override
  public final void onSuccess ()
  {
    // A true isParsed() shows system_busy and skips storing any status.
    if (this.memberInfo.isParsed())
    {
      DialogUtils.showShortToast(this.activity, R.string.system_busy);
      return;
    }
    if (this.memberInfo.isSuccess())
    {
      String userFlag = this.memberInfo.getUserStatus();

      this.activity.getGlobalApp().setUserState(userFlag);

      // The flag is read back from the global app after setUserState, so parseFlag judges the
      // value just stored.
      boolean isMember = ActivityNavigator
          .parseFlag(this.activity.getGlobalApp().getUserState());

      if (!isMember)
      {
        this.activity.action_panel.setVisibility(View.VISIBLE);
      }
    }
    else
    {
      DialogUtils.showShortToast(this.activity, this.memberInfo.userMsg);
    }
  }
}
