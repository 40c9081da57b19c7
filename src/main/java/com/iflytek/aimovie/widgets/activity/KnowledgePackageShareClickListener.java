/*
 * Click listener that opens the share app's index activity when the activity reports that app as
 * installed; otherwise it opens a download address with a view intent and asks the user to install
 * the app.
 */
package com.iflytek.aimovie.widgets.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.View.OnClickListener;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.util.DialogUtils;

/**
 * 功能：打开分享应用，未安装时下载该应用的点击监听器   <br>
 * 
 */
final class KnowledgePackageShareClickListener implements OnClickListener
{
  final KnowledgePackageActivity activity;

  KnowledgePackageShareClickListener (final KnowledgePackageActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick (View v)
  {
    if (this.activity.isShareAppInstalled())
    {
      Intent intent = new Intent();
      // FLAG_ACTIVITY_NEW_TASK starts the share app's activity in its own task.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      intent.setComponent(new ComponentName("com.anhuitelecom.share.activity",
          "com.anhuitelecom.share.activity.IndexActivity"));
      this.activity.startActivity(intent);
    }
    else
    {
      // This intent names no component, so the system picks an app to handle the address.
      Intent intent = new Intent();
      intent.setData(Uri.parse("http://apk-host.example/lh/dbz.apk"));
      intent.setAction(Intent.ACTION_VIEW);
      this.activity.startActivity(intent);
      DialogUtils.showShortToast(this.activity, R.string.please_install_mobiile_sp);
    }

  }
}
