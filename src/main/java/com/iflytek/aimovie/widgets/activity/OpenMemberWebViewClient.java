package com.iflytek.aimovie.widgets.activity;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 功能：控制开通会员网页视图客户端   <br>
 * 
 */
final class OpenMemberWebViewClient extends WebViewClient
{
  final OpenMemberActivity activity;

  OpenMemberWebViewClient (final OpenMemberActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onReceivedError (WebView view, int errorCode,
      String description, String failingUrl)
  {
    // Sets loadError so the chrome client keeps rights_panel visible once loading reaches 100.
    this.activity.webView.setVisibility(View.GONE);
    this.activity.loadError = true;
  }

}
