/*
 * Holder that pairs a city row's name text and check view with its adapter; both views start null
 * until they are filled in.
 */
package com.iflytek.aimovie.widgets.activity;

import android.view.View;
import android.widget.TextView;

/**
 * 功能：城市列表的视图 <br>
 * 
 */
final class CityItemViewHolder
{
  final CityListAdapter adapter;

  TextView nameView = null;

  View checkView = null;

  CityItemViewHolder (CityListAdapter adapter)
  {
    this.adapter = adapter;
  }
}
