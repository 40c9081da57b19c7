/*
 * Key listener for the booking progress dialog that returns true for every key, so the dialog
 * consumes all key presses, Back included.
 */
package com.iflytek.aimovie.widgets.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class BookingDialogKeyListener
		implements
			DialogInterface.OnKeyListener
{

	/**
	 * 构造预订进度回退事件监听
	 */
	BookingDialogKeyListener(BookingActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
	{
		return true;
	}
	
	final BookingActivity activity;

}
