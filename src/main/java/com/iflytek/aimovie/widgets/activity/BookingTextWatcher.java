package com.iflytek.aimovie.widgets.activity;

import android.text.Editable;
import android.text.TextWatcher;

final class BookingTextWatcher
		implements
			TextWatcher
{

	/**
	 * 构造输入文本变化监听
	 */
	BookingTextWatcher(BookingFilmPassViewHolder holder)
	{
		this.holder = holder;
	}

	@Override
	public final void afterTextChanged(Editable s)
	{
		// Recalculates after every change to the count field, including changes made from code,
		// not only typing.
		holder.activity.calculate();
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after)
	{

	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count)
	{
	}

	final BookingFilmPassViewHolder holder;

}
