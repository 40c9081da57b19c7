/*
 * Spinner selection handler for seat zones: the position indexes the zone-id list given at
 * construction, so its order must match the spinner's items; that id becomes the current zone, the
 * hall map reloads default seats and the activity reloads disabled seats.
 */
package com.iflytek.aimovie.widgets.activity;

import android.view.View;
import android.widget.AdapterView;
import java.util.List;

final class ZoneSelectedListener
		implements
			android.widget.AdapterView.OnItemSelectedListener
{

	/**
	 * 构造区域选择监听
	 */
	ZoneSelectedListener(ChooseSeatActivity activity, List areaIds)
	{
		this.activity = activity;
		zoneIds = areaIds;
	}

	@Override
	public final void onItemSelected(AdapterView parent, View v, int position,
			long id)
	{
		activity.mCurZoneId = (String) zoneIds.get(position);
		activity.mHallMap.loadDefaultSeat(
				activity.mCurZoneId, !activity.mSmartSeatFlag);

		activity.loadDisabledSeat();
	}

	@Override
	public final void onNothingSelected(AdapterView adapterview)
	{

	}

	private final List zoneIds;
	final ChooseSeatActivity activity;

}
