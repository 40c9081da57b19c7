package com.iflytek.aimovie.widgets;

import android.app.ProgressDialog;
import android.content.Context;

/** 
 * 加载的窗口
 */
public final class LoadingDialog extends ProgressDialog {

	public LoadingDialog(Context context) {
		super(context);
		setCanceledOnTouchOutside(false);
	}
	
	/**
	 * When blockBack is true, Back is swallowed and cannot cancel the dialog.
	 */
	public LoadingDialog(Context context, Boolean blockBack) {
		this(context);
		if (blockBack) 	setOnKeyListener(new BackKeyListener(this));
	}

}
