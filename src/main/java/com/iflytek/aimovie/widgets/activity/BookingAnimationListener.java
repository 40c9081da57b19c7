/*
 * Animation listener for the booking screen that makes the activity's content view visible as the
 * animation starts; the end and repeat callbacks do nothing, so the content stays visible
 * afterwards.
 */
package com.iflytek.aimovie.widgets.activity;

import android.view.View;
import android.view.animation.Animation;

final class BookingAnimationListener
		implements
			Animation.AnimationListener
{

	/**
	 * 构造预订界面动画监听
	 */
	BookingAnimationListener(BookingActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onAnimationEnd(Animation animation)
	{

	}

	@Override
	public final void onAnimationRepeat(Animation animation)
	{

	}

	@Override
	public final void onAnimationStart(Animation animation)
	{
		// 当动画开始显示时，修改内容的可见状态
		activity.view_content.setVisibility(View.VISIBLE);
	}
	
	final BookingActivity activity;

}
