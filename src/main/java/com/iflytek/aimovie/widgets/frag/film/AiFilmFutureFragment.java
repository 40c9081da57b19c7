/*
 * Grid of upcoming films whose loading waits until the page is visible to the user. The view is
 * built once without loading; setUserVisibleHint starts the first load once the activity is
 * created. Later loads happen only after an area change, either when the page becomes visible or
 * on resume while it is visible. refreshData sets mFirstLoadCompleted at its start, so the flag
 * marks a load that has started, not one that has finished, and FutureLoadCallback fills films.
 */
package com.iflytek.aimovie.widgets.frag.film;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.util.BackgroundTask;
import com.iflytek.aimovie.widgets.adapter.poster.PosterListAdapter;
import com.iflytek.aimovie.widgets.view.AnimatedButton;
import com.iflytek.aimovie.widgets.frag.AiBaseFragment;

import java.util.ArrayList;

/**
 * 电影-未上映
 */
public class AiFilmFutureFragment extends AiBaseFragment
{
    private View rootView;
    private GridView gridView;

    PosterListAdapter gridAdapter = null;

    ArrayList films = new ArrayList();

    AnimatedButton statusView = null;

    @Override
    protected View getInstanceView(LayoutInflater inflater,
	    ViewGroup container, Bundle savedInstanceState)
    {
	// Builds the view once; unlike the hot page, no load starts here, leaving the first load to
	// setUserVisibleHint.
	if (rootView == null)
	{
	    rootView = inflater.inflate(R.layout.ai_film_future, container,
		    false);

	    log("CacheView");

	    gridView = (GridView) rootView.findViewById(R.id.ai_film_future_grid);
	    gridAdapter = new PosterListAdapter(getActivity(), films);
	    gridView.setAdapter(gridAdapter);

	    statusView = new AnimatedButton(getActivity(), rootView,
		    new FutureRefreshListener(this));
	}

	return rootView;
    }

    @Override
    protected String getLogTag()
    {
	return getClass().getSimpleName();
    }

    public final void refreshData()
    {
	// Set before the request, so a failed load still counts and a retry comes only from the status
	// button or an area change.
	mFirstLoadCompleted = true;
	saveAreaId();

	statusView.startLoading();
	BackgroundTask.execute(new FutureLoadCallback(this));
    }
    
    @Override
    public void onResume()
    {
	super.onResume();
	// Both conditions are needed: an area change while the page is hidden waits until the page is
	// shown.
	if(isAreaChanged() && mIsVisibleToUser)
	    refreshData();
    }
    
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
	super.setUserVisibleHint(isVisibleToUser);
	
	// Skips loading when the hint arrives before the activity is created; both branches below call
	// the same refreshData.
	if(mInitActivityCreated && isVisibleToUser)
	{
	    // Example: first time shown, load; shown again with the same area, nothing; shown after an
	    // area change, reload.
	    if(!mFirstLoadCompleted)
		refreshData();
	    else if(isAreaChanged())
		refreshData();
	}
    }

}
