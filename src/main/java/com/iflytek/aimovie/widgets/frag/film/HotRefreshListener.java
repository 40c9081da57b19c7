/*
 * Sends a status-button click to AiFilmHotFragment.refreshData, which saves the area and reloads
 * the hot films.
 */
package com.iflytek.aimovie.widgets.frag.film;

import android.view.View;

final class HotRefreshListener implements View.OnClickListener
{

    final AiFilmHotFragment fragment;

    HotRefreshListener(AiFilmHotFragment holder)
    {
	this.fragment = holder;
    }

    @Override
    public final void onClick(View v)
    {
	fragment.refreshData();
    }
}
