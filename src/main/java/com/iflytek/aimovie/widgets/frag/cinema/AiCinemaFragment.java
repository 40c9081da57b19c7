/*
 * Lists cinemas for the current area using the same cached-view pattern: rootView is built once,
 * the adapter wraps items, and CinemaLoadCallback fills it. The two entry points differ:
 * refreshData saves the area id before loading, while the first load from getInstanceView calls
 * loadData directly without saving it. Button clicks and area changes both go through refreshData.
 */
package com.iflytek.aimovie.widgets.frag.cinema;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.util.BackgroundTask;
import com.iflytek.aimovie.widgets.adapter.session.SessionListAdapter;
import com.iflytek.aimovie.widgets.view.AnimatedButton;
import com.iflytek.aimovie.widgets.frag.AiBaseFragment;

import java.util.ArrayList;

/**
 * 影院
 */
public class AiCinemaFragment extends AiBaseFragment
{
    View rootView = null;

    private ListView listView;

    /**
     * Held by reference in the adapter; CinemaLoadCallback replaces its contents in place.
     */
    ArrayList items = new ArrayList();
    SessionListAdapter adapter = null;

    AnimatedButton statusView = null;

    /**
     * 加载数据
     */
    final void refreshData()
    {
        saveAreaId();
        loadData();
    }

    private void loadData()
    {
        // Enters the loading state before queuing; the callback ends it with stopLoading or
        // restoreIdle.
        statusView.startLoading();
        BackgroundTask.execute(new CinemaLoadCallback(this));
    }

    @Override
    protected View getInstanceView(LayoutInflater inflater,
	    ViewGroup container, Bundle savedInstanceState)
    {
	if (rootView == null)
	{
	    rootView = inflater.inflate(R.layout.ai_cinema, null);

	    listView = (ListView) rootView.findViewById(R.id.ai_cinema_list);

	    adapter = new SessionListAdapter(getActivity(), items);
	    listView.setAdapter(adapter);

	    // Created before loadData because loadData calls startLoading on it.
	    statusView = new AnimatedButton(getActivity(), rootView,
		    new CinemaRefreshListener(this));

	    loadData();
	}

	return rootView;
    }

    @Override
    protected String getLogTag()
    {
	return getClass().getSimpleName();
    }

    @Override
    protected void onAreaChanged()
    {
	refreshData();
    }
}
