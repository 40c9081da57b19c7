/*
 * Decides what a tap on a cinema group does. A collapse is left to the list's default handling,
 * and expanding a cinema whose sessions are not yet in childrenMap starts SessionLoadCallback
 * instead.
 */
package com.iflytek.aimovie.widgets.frag.smart;

import android.view.View;
import android.widget.ExpandableListView;

import com.iflytek.aimovie.service.domain.info.CinemaInfo;
import com.iflytek.aimovie.util.BackgroundTask;

final class CinemaGroupClickListener implements ExpandableListView.OnGroupClickListener {
	
	CinemaGroupClickListener(SmartSeatCinemaFragment fragment) {
		this.fragment = fragment;
	}
	
	final SmartSeatCinemaFragment fragment;

	@Override
	public final boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
		// Returning false lets ExpandableListView collapse the open group itself.
		if (parent.isGroupExpanded(groupPosition)) {
			return false;
		}

		CinemaInfo cinemaInfo = (CinemaInfo) fragment.groups.get(groupPosition);

		String cinemaId = cinemaInfo.cinemaId;

		// Returning true consumes the tap, so the group stays closed until SessionLoadCallback
		// fills childrenMap and calls expandGroup. Once the key exists, even with an empty list,
		// false lets the list expand the group directly.
		if (!fragment.childrenMap.containsKey(cinemaId)) {
			BackgroundTask.execute(new SessionLoadCallback(fragment, cinemaId, groupPosition));
			return true;
		} else {
			return false;
		}
	}

}
