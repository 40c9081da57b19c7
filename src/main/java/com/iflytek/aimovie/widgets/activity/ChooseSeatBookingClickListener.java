/*
 * Confirm-button handler on the seat chooser that hands control to the activity's gotoBooking,
 * ignoring which view was clicked.
 */
package com.iflytek.aimovie.widgets.activity;

import android.view.View;

final class ChooseSeatBookingClickListener
		implements
			View.OnClickListener
{

	/**
	 * 构造确定点击事件监听
	 */
	ChooseSeatBookingClickListener(ChooseSeatActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View v)
	{
		activity.gotoBooking();
	}
	
	final ChooseSeatActivity activity;

}
