/*
 * Forwards a click on the view it is attached to into the activity's accept method, passing the
 * clicked view along.
 */
package com.iflytek.aimovie.widgets.activity;

import android.view.View;

final class AcceptUseClickListener implements View.OnClickListener
{

	/**
	 * 构造同意点击事件监听
	 */
	AcceptUseClickListener(AcceptUseActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View v)
	{
		activity.accept(v);
	}
	
	final AcceptUseActivity activity;

}
