/*
 * Any click reruns the activity's loadDetail; the view is not read, so it fits any retry control.
 */
package com.iflytek.aimovie.widgets.activity;

import android.view.View;

final class RetryClickListener implements View.OnClickListener
{
	final AiCinemaDetailActivity activity;

	RetryClickListener(AiCinemaDetailActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View v)
	{
		activity.loadDetail();
	}
}
