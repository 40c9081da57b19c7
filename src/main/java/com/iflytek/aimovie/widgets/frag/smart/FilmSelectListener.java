/*
 * Opens the cinema list for a film picked in the poster grid. A new SmartSeatCinemaFragment gets
 * the film through newArguments and replaces the contents of R.id.container. Adding the
 * transaction to the back stack lets Back return to the film grid.
 */
package com.iflytek.aimovie.widgets.frag.smart;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.service.domain.info.FilmInfo;
import com.iflytek.aimovie.widgets.adapter.poster.PosterSelectListener;

final class FilmSelectListener implements PosterSelectListener {
	
	FilmSelectListener(SmartSeatFilmFragment fragment) {
		this.fragment = fragment;
	}

	final SmartSeatFilmFragment fragment;
	
	@Override
	public final void onSelect(FilmInfo info) {
		SmartSeatCinemaFragment fragSelectCinema = new SmartSeatCinemaFragment();
		
		Bundle newArguments = SmartSeatCinemaFragment.newArguments(info);
		fragSelectCinema.setArguments(newArguments);

			FragmentActivity activity = fragment.getActivity();

			// When the fragment is no longer attached, getActivity() gives null and the selection
			// is dropped.
			if (activity != null) {
				FragmentManager fm = activity.getSupportFragmentManager();
				FragmentTransaction ft = fm.beginTransaction();
				ft.replace(R.id.container, fragSelectCinema);
				ft.addToBackStack(null);
				ft.commit();
			}
	}

}
