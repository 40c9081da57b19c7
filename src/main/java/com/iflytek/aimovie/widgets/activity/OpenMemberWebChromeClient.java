/*
 * Chrome client that hides rights_panel once page progress reaches 100, unless the web view client
 * has set loadError, in which case the panel stays visible.
 */
package com.iflytek.aimovie.widgets.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 功能：控制开通会员默认浏览框架   <br>
 * 
 */
final class OpenMemberWebChromeClient extends WebChromeClient
{
  final OpenMemberActivity activity;

  OpenMemberWebChromeClient (final OpenMemberActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onProgressChanged (WebView view, int progress)
  {
    if (progress >= 100)
    {
      if (!this.activity.loadError)
      {
        this.activity.rights_panel.setVisibility(View.GONE);
      }
    }
  }
}
