/*
 * Key listener for the film-pass purchase progress dialog; returning true for every key consumes
 * all key events, Back included, while the dialog is shown.
 */
package com.iflytek.aimovie.widgets.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class BookingFilmPassKeyListener
		implements
			DialogInterface.OnKeyListener
{

	/**
	 * 构造提购票进度回退事件监听
	 */
	BookingFilmPassKeyListener(BookingFilmPassActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final boolean onKey(DialogInterface dialog, int keyCode,
			KeyEvent event)
	{
		return true;
	}

	final BookingFilmPassActivity activity;

}
