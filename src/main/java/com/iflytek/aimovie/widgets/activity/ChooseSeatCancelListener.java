/*
 * Cancel listener for the seat chooser's dialog: when a rollback is set it runs it and closes the
 * activity; without one, cancelling does nothing more.
 */
package com.iflytek.aimovie.widgets.activity;

import android.content.DialogInterface;

final class ChooseSeatCancelListener implements DialogInterface.OnCancelListener
{

	/**
	 * 构造对话框取消时的回退监听
	 */
	ChooseSeatCancelListener(ChooseSeatActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onCancel(DialogInterface dialog)
	{
		if (activity.mRollback != null)
		{
			activity.mRollback.rollback();
			activity.finish();
		}
	}
	
	final ChooseSeatActivity activity;

}
