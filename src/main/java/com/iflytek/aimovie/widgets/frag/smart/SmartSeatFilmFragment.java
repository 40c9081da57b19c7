/*
 * Shows the films now showing as a poster grid and opens the cinema list for a picked film.
 * onCreateView builds the view once, queues GridSetupRunnable to attach the adapter after layout,
 * and calls loadFilms. FilmLoadCallback then fills films and notifies the adapter.
 * FilmSelectListener handles a pick, and FilmRetryClickListener calls loadFilms again.
 */
package com.iflytek.aimovie.widgets.frag.smart;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.util.BackgroundTask;
import com.iflytek.aimovie.widgets.adapter.poster.PosterListAdapter;
import com.iflytek.aimovie.widgets.frag.BaseFragment;
import com.iflytek.aimovie.widgets.view.AnimatedButton;

import in.srain.cube.views.GridViewWithHeaderAndFooter;

import java.util.ArrayList;

public class SmartSeatFilmFragment extends BaseFragment {

	GridViewWithHeaderAndFooter gridView;

	PosterListAdapter adapter = null;

	AnimatedButton loadingHelper;

	/**
	 * Passed to PosterListAdapter, then cleared and refilled by FilmLoadCallback.
	 */
	ArrayList films = new ArrayList();


@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		if (mCacheView == null) {
			mCacheView = inflater.inflate(R.layout.fragment_smartseat_film, container, false);

			View cache = mCacheView;

			cache.findViewById(R.id.anim_group).setVisibility(View.VISIBLE);

			gridView = (GridViewWithHeaderAndFooter) cache.findViewById(R.id.grid);

			loadingHelper = new AnimatedButton(getActivity(), cache, new FilmRetryClickListener(this));

			loadingHelper.startLoading();

			adapter = new PosterListAdapter(getActivity(), films, (byte) 0);
			adapter.setSelectListener(new FilmSelectListener(this));

			// setAdapter waits for this posted runnable, because setScreenSize needs the grid's
			// laid-out width.
			gridView.post(new GridSetupRunnable(this));

			loadFilms();
		}

		removeCacheView();

		return mCacheView;
	}

	/**
	 * Public so the retry listener can call it. Each call shows the loading state and starts a new
	 * FilmLoadCallback, even while an earlier one is still running.
	 */
	public final void loadFilms() {
		loadingHelper.startLoading();
		BackgroundTask.execute(new FilmLoadCallback(this));
	}


}
