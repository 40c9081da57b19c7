/*
 * Forwards a click to the terms activity's cancel method, passing the clicked view along.
 */
package com.iflytek.aimovie.widgets.activity;

import android.view.View;

/**
 * 不同意使用条款：关闭条款页
 */
final class AcceptClickListener implements View.OnClickListener
{
	final AcceptUseActivity activity;

	AcceptClickListener(AcceptUseActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View v)
	{
		activity.cancel(v);
	}
}
