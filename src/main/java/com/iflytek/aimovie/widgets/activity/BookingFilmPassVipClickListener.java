/*
 * Click handler that submits the film-pass order through the activity, with false as the first
 * argument and a fixed description string.
 */
package com.iflytek.aimovie.widgets.activity;

import android.view.View;

final class BookingFilmPassVipClickListener
		implements
			View.OnClickListener
{

	/**
	 * 构造开通VIP提交订单点击事件监听
	 */
	BookingFilmPassVipClickListener(BookingFilmPassActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View v)
	{
		activity.submitOrder(false,
				"通票 提交订单 开通VIP会员");
	}

	final BookingFilmPassActivity activity;

}
