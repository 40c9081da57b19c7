/*
 * Login result listener for opening membership: when there is user info it shows a congratulation
 * toast, the one that mentions 20 coins when userFlag is "1", and then finishes the activity;
 * without user info it does nothing.
 */
package com.iflytek.aimovie.widgets.activity;

import com.iflytek.aimovie.core.LoginResultListener;
import com.iflytek.aimovie.util.DialogUtils;

/**
 * 功能：开通会员结果的监听器  <br>
 * 
 */
final class OpenMemberResultListener implements LoginResultListener
{
  final OpenMemberActivity activity;

  OpenMemberResultListener (final OpenMemberActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onLoginResult (boolean hasUserInfo, final String userFlag)
  {
    if (hasUserInfo)
    {
      if ("1".equals(userFlag))
      {
        DialogUtils.showLongToast(this.activity,
            "恭喜您，成功加入爱电影VIP会员,并获得的20个影币！");
      }
      else
      {
        DialogUtils.showLongToast(this.activity,
            "恭喜您，成功加入爱电影VIP会员");
      }
      this.activity.finish();
    }
  }
}
