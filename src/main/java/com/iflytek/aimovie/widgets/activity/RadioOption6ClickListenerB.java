/*
 * Forwards every click, from any view, to activity.RadioButtonCheck(6); the activity reference is
 * its only state.
 */
package com.iflytek.aimovie.widgets.activity;

import android.view.View;

final class RadioOption6ClickListenerB implements View.OnClickListener{

	final DepositmeMbershipActivity activity;
	
	RadioOption6ClickListenerB(DepositmeMbershipActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.RadioButtonCheck(6);
	}

}
