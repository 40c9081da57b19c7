/*
 * Click listener for one city list row: each instance keeps the row position given at construction
 * and reports it to the adapter's activity through onItemClick.
 */
package com.iflytek.aimovie.widgets.activity;

import android.view.View;
import android.view.View.OnClickListener;

final class CityItemClickListener implements OnClickListener
{
  final CityListAdapter adapter;

  private final int position;

  CityItemClickListener (CityListAdapter adapter, int position)
  {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public void onClick (View v)
  {
    this.adapter.activity.onItemClick(this.position);
  }
}
