/*
 * Click listener that calls loadCity on the locate activity for any click.
 */
package com.iflytek.aimovie.widgets.activity;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 加载城市列表的点击监听器   <br>
 * 
 */
final class LocateLoadCityClickListener implements OnClickListener
{
  final LocateActivity activity;

  LocateLoadCityClickListener (LocateActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick (View v)
  {
    this.activity.loadCity();
  }
}
