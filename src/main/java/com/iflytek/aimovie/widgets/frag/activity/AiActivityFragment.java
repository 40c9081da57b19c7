/*
 * Shows the cinema activity feed in a list backed by items, which the load callbacks in this
 * package fill. The view is inflated once and cached in rootView, so later getInstanceView calls
 * return it without reloading. refreshData is reached on first creation, on a status-button click
 * and on an area change; each time it saves the area and starts ActivityShowingLoadCallback.
 */
package com.iflytek.aimovie.widgets.frag.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.util.BackgroundTask;
import com.iflytek.aimovie.widgets.adapter.ticket.TicketListAdapter;
import com.iflytek.aimovie.widgets.view.AnimatedButton;
import com.iflytek.aimovie.widgets.frag.AiBaseFragment;

import java.util.ArrayList;

/**
 * 电影院活动
 */
public class AiActivityFragment extends AiBaseFragment
{
    View rootView = null;

    ListView listView = null;

    /**
     * Held by reference in the adapter; callbacks change it and then call notifyDataSetChanged.
     */
    ArrayList items = new ArrayList();
    TicketListAdapter adapter = null;

    AnimatedButton statusView = null;

    /**
     * 加载数据
     */
    final void refreshData()
    {
        // Runs before the task is queued, so it comes before the getAreaId calls made in doWork.
        saveAreaId();

        statusView.startLoading();
        BackgroundTask.execute(new ActivityShowingLoadCallback(this));
    }

    @Override
    protected View getInstanceView(LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState)
    {
        // The guard keeps the view, adapter and items across calls, so the first load runs once
        // per fragment instance.
        if (rootView == null)
        {
            rootView = inflater.inflate(R.layout.ai_activity, null);
            listView = (ListView) rootView.findViewById(R.id.ai_activity_list);
            adapter = new TicketListAdapter(getActivity(), items);
            listView.setAdapter(adapter);

            // Must exist before refreshData, which calls startLoading on it.
            statusView = new AnimatedButton(getActivity(), rootView,
                    new ActivityRefreshListener(this));
            statusView.startLoading();

            refreshData();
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
