/*
 * Forwards every click, from any view, to activity.RadioButtonCheck(0); the activity reference is
 * its only state.
 */
package com.iflytek.aimovie.widgets.activity;

import android.view.View;

final class RadioOption0ClickListenerB implements View.OnClickListener{

	final DepositmeMbershipActivity activity;
	
	RadioOption0ClickListenerB(DepositmeMbershipActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.RadioButtonCheck(0);
	}

}
