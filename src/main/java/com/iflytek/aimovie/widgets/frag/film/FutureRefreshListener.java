/*
 * Sends a status-button click to AiFilmFutureFragment.refreshData, which saves the area and
 * reloads upcoming films.
 */
package com.iflytek.aimovie.widgets.frag.film;

import android.view.View;

final class FutureRefreshListener implements View.OnClickListener
{
    final AiFilmFutureFragment fragment;

    FutureRefreshListener(AiFilmFutureFragment holder)
    {
	this.fragment = holder;
    }

    @Override
    public final void onClick(View v)
    {
	fragment.refreshData();
    }
}
