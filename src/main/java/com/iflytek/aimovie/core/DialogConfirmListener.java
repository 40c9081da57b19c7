/*
 * Positive-button listener for the update prompt: a click starts downloading the package at the
 * banner's url through UpdateDialog.startDownload, using the holder's dialog at click time.
 */
package com.iflytek.aimovie.core;

import android.content.DialogInterface;

import com.iflytek.aimovie.service.domain.info.BannerInfo;

final class DialogConfirmListener implements DialogInterface.OnClickListener 
{
	final UpdateDialogHolder outer;
	private final BannerInfo info;
	DialogConfirmListener(UpdateDialogHolder updateDialogHolder, BannerInfo obj) 
	{
		outer = updateDialogHolder;
		info = obj;
	}
	
    public void onClick(DialogInterface dialog, int which) 
    {
    	UpdateDialog.startDownload(outer.dialog, info.url);
    }
}
