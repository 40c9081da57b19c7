/*
 * Dialog button handler that closes the film-pass booking activity whichever button was pressed,
 * since the which argument is ignored.
 */
package com.iflytek.aimovie.widgets.activity;

import android.content.DialogInterface;

final class BookingFilmPassFinishListener
		implements
			DialogInterface.OnClickListener
{

	/**
	 * 构造影通票界面返回监听
	 */
	BookingFilmPassFinishListener(BookingFilmPassActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		activity.finish();
	}

	final BookingFilmPassActivity activity;

}
