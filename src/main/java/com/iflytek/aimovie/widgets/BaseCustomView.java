/*
 * Plain View subclass exposing the three standard constructors and adding no behavior; HallMap
 * builds on it.
 */
package com.iflytek.aimovie.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class BaseCustomView extends View {
	public BaseCustomView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public BaseCustomView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BaseCustomView(Context context) {
		super(context);
	}
}
