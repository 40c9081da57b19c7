/*
 * Handles a tap on a session row in the cinema list by opening seat selection for that session.
 * The cinema for the tapped group, the ShowingInfo for the child and the fragment's film are
 * passed to ActivityNavigator.startChooseSeat, and returning true marks the tap as handled.
 */
package com.iflytek.aimovie.widgets.frag.smart;

import android.view.View;
import android.widget.ExpandableListView;

import com.iflytek.aimovie.core.ActivityNavigator;
import com.iflytek.aimovie.service.domain.info.CinemaInfo;
import com.iflytek.aimovie.service.domain.info.ShowingInfo;

import java.util.ArrayList;

final class CinemaChildClickListener implements ExpandableListView.OnChildClickListener {
	
	CinemaChildClickListener(SmartSeatCinemaFragment fragment) {
		this.fragment = fragment;
	}
	
	final SmartSeatCinemaFragment fragment;

	@Override
	public final boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
		// When the adapter has no session list for this group, the method returns false and the
		// list view keeps its default handling.
		ArrayList sessions = fragment.groupAdapter.getChildren(groupPosition);

		if (sessions != null) {
			ShowingInfo sessionInfo = (ShowingInfo) sessions.get(childPosition);

			CinemaInfo cinemaInfo = (CinemaInfo) fragment.groups.get(groupPosition);

			ActivityNavigator.startChooseSeat(fragment.getActivity(), sessionInfo, cinemaInfo, fragment.filmInfo, null, true);
			
			return true;
		} else {
			return false;
		}
	}

}
