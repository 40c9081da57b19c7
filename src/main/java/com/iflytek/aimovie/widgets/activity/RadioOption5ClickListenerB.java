/*
 * Forwards every click, from any view, to activity.RadioButtonCheck(5); the activity reference is
 * its only state.
 */
package com.iflytek.aimovie.widgets.activity;

import android.view.View;

final class RadioOption5ClickListenerB implements View.OnClickListener{
	
	final DepositmeMbershipActivity activity;
	
	RadioOption5ClickListenerB(DepositmeMbershipActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.RadioButtonCheck(5);
	}

}
