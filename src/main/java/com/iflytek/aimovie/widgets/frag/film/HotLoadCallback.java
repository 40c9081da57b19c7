/*
 * Requests the area's film list for AiFilmHotFragment in doWork, then on success replaces the
 * fragment's films and reports their count to the status button.
 */
package com.iflytek.aimovie.widgets.frag.film;

import com.iflytek.aimovie.service.domain.parser.FilmListParser;
import com.iflytek.aimovie.service.remote.MovieApi;
import com.iflytek.aimovie.util.TaskCallback;

import java.util.ArrayList;

final class HotLoadCallback implements TaskCallback
{
    final AiFilmHotFragment fragment;

    HotLoadCallback(AiFilmHotFragment holder)
    {
	this.fragment = holder;

	result = null;
    }

    FilmListParser result;

    @Override
    public final void doWork()
    {
	result = MovieApi.loadRegionFilms(fragment.getActivity(),
		fragment.getAreaId());
    }

    @Override
    public final void onError(Exception e)
    {
	e.printStackTrace();
	fragment.statusView.restoreIdle();
    }

    @Override
    public final void onSuccess()
    {
	// When isParsed returns true, films is kept and only the status button is reset; the
	// replacement runs only when it returns false.
	if (result.isParsed())
	{
	    fragment.statusView.restoreIdle();
	    return;
	}

	ArrayList items = result.getFilms();
	// Clear then addAll swaps the contents in place, so the grid adapter keeps the same list
	// object.
	fragment.films.clear();
	fragment.films.addAll(items);

	fragment.gridAdapter.notifyDataSetChanged();
	fragment.statusView.stopLoading(fragment.films.size());
    }
}
