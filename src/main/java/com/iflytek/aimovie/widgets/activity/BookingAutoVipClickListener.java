/*
 * Click handler that submits the booking order through the activity, passing a fixed description
 * string as the only argument.
 */
package com.iflytek.aimovie.widgets.activity;

import android.view.View;

final class BookingAutoVipClickListener implements View.OnClickListener
{

	/**
	 * 构造开通VIP提交订单点击事件监听
	 */
	BookingAutoVipClickListener(BookingActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View v)
	{
		activity.submitOrder("常规 提交订单 自动VIP会员");
	}
	
	final BookingActivity activity;

}
