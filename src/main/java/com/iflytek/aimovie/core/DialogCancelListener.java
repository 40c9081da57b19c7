/*
 * Cancel listener for the update prompt: when the dialog is cancelled, it looks up the holder's
 * current UpdateDialog and calls cancel on its UpdateCallback, which must be set by then.
 */
package com.iflytek.aimovie.core;

import android.content.DialogInterface;

import com.iflytek.aimovie.service.domain.info.BannerInfo;

final class DialogCancelListener implements DialogInterface.OnCancelListener 
{
	private final BannerInfo info;
	final  UpdateDialogHolder outer;
    DialogCancelListener(UpdateDialogHolder holder, BannerInfo banner) 
    {
    	outer = holder;
    	info = banner;
    }
    
	public void onCancel(DialogInterface dialog) 
	{
		UpdateCallback callback = outer.dialog.callback;
		callback.cancel();
	}
}
