/*
 * Key listener for an UpdateDialog; because onKey returns true for every event, the dialog's own
 * key handling, Back included, never runs.
 */
package com.iflytek.aimovie.core;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class DialogBlockKeyListener implements DialogInterface.OnKeyListener 
{
	final UpdateDialog outer;
	DialogBlockKeyListener(UpdateDialog updateDialog) 
	{
		outer = updateDialog;
	}
	
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) 
	{
		// consume every key so the dialog cannot be dismissed
		return true;
	}
}
