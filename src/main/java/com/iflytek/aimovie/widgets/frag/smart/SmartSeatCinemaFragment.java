/*
 * Shows the cinemas that screen one film, each as an expandable group whose children are that
 * cinema's sessions. onCreate reads the film from the arguments built by newArguments.
 * onCreateView builds the header and the list, attaches the listeners and starts
 * CinemaLoadCallback. The callbacks and listeners in this package work directly on the
 * package-private fields. groups holds the cinemas in load order, childrenMap maps each cinemaId
 * to its session list once loaded, and loadingHelper holds the loading state.
 */
package com.iflytek.aimovie.widgets.frag.smart;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.diegocarloslima.fgelv.lib.FloatingGroupExpandableListView;
import com.diegocarloslima.fgelv.lib.WrapperExpandableListAdapter;
import com.iflytek.aimovie.R;
import com.iflytek.aimovie.service.domain.info.FilmInfo;
import com.iflytek.aimovie.util.BackgroundTask;
import com.iflytek.aimovie.util.ImageOptions;
import com.iflytek.aimovie.widgets.grouping.GroupedAdapter;
import com.iflytek.aimovie.widgets.frag.BaseFragment;
import com.iflytek.aimovie.widgets.view.AnimatedButton;

import java.util.ArrayList;
import java.util.HashMap;

public class SmartSeatCinemaFragment extends BaseFragment {

	/**
	 * Bundles the film under the key onCreate reads. onCreate calls getArguments() with no null
	 * check, so a fragment created without these arguments fails there.
	 */
	public static Bundle newArguments(FilmInfo film) {
		Bundle arguments = new Bundle();
		arguments.putSerializable("KEY_FILM_DETAIL_INFO", film);
		return arguments;
	}

	FloatingGroupExpandableListView listView;
	WrapperExpandableListAdapter listAdapter;
	
	
	ImageView posterView;
	TextView countView, subtitleView, nameView;
	
	AnimatedButton loadingHelper;

	FilmInfo filmInfo;
	
@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		filmInfo = (FilmInfo) getArguments().getSerializable("KEY_FILM_DETAIL_INFO");
	}

@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// The view is built only once and kept in mCacheView. Later onCreateView calls return that
		// same view, with its list, data and open groups.
		if (mCacheView == null) {
			mCacheView = inflater.inflate(R.layout.fragment_smartseat_cinema, container, false);

			View cache = mCacheView;

			cache.findViewById(R.id.anim_group).setVisibility(View.VISIBLE);

			listView = (FloatingGroupExpandableListView) cache.findViewById(R.id.elist);

			// The poster, count and subtitle views come from this inflated header, while the title
			// view is looked up in the main layout.
			View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_smartseat_cinema_header, null);

			posterView = (ImageView) headerView.findViewById(R.id.cinema_list_poster);

			countView = (TextView) headerView.findViewById(R.id.cinema_count);
			subtitleView = (TextView) headerView.findViewById(R.id.cinema_subtitle);
			nameView = (TextView) cache.findViewById(R.id.cinema_title);

			listView.addHeaderView(headerView);

			loadingHelper = new AnimatedButton(getActivity(), cache, new CinemaHeaderClickListener(this));
			loadingHelper.startLoading();

			// groups and childrenMap are still empty here. The callbacks fill them later and then
			// call notifyDataSetChanged.
			groupAdapter = new GroupedAdapter(getActivity(), groups, childrenMap);

			listAdapter = new WrapperExpandableListAdapter(groupAdapter, getActivity());

			listView.setAdapter(listAdapter);

			
			listView.setOnGroupClickListener(new CinemaGroupClickListener(this));
			listView.setOnChildClickListener(new CinemaChildClickListener(this));

			// Passing null removes the default expand indicator from each group row.
			listView.setGroupIndicator(null);
				nameView.setText(filmInfo.filmName);

			loadingHelper.startLoading();
			BackgroundTask.execute(new CinemaLoadCallback(this));

			// The display options are created on first use only.
			if (displayOptions == null) {
				displayOptions = ImageOptions.createDisplayOptions();
			}

			String posterUrl = filmInfo.minimage;

			// The poster load is skipped when the film has no minimage URL, whether null or empty.
			if(posterUrl != null && !posterUrl.equals("")) {
				imageLoader.displayImage(posterUrl, posterView, displayOptions);
			}
		}

		removeCacheView();

		return mCacheView;
	}
	
//load cinemas
	ArrayList groups = new ArrayList();
	/**
	 * Read by CinemaChildClickListener for a group's sessions, and notified by CinemaLoadCallback
	 * after groups changes.
	 */
	GroupedAdapter groupAdapter;

//load sessions 
	HashMap childrenMap = new HashMap();
	
private DisplayImageOptions displayOptions;

private ImageLoader imageLoader = ImageLoader.getInstance();
}
