/*
 * Negative-button listener for the update prompt; a click calls cancel on the holder dialog's
 * UpdateCallback, which is the same path a cancelled dialog takes, so declining and backing out
 * behave alike.
 */
package com.iflytek.aimovie.core;

import android.content.DialogInterface;

import com.iflytek.aimovie.service.domain.info.BannerInfo;

final class DialogNegativeListener implements DialogInterface.OnClickListener 
{
	private final BannerInfo info;
	final UpdateDialogHolder outer;
	DialogNegativeListener(UpdateDialogHolder updateDialogHolder, BannerInfo obj) 
	{
		outer = updateDialogHolder;
		info = obj;
	}
	
    public void onClick(DialogInterface dialog, int which) 
    {
    	UpdateCallback callback = outer.dialog.callback;
    	callback.cancel();
    }
}
