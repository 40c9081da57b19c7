/*
 * Sends each click to activity.RadioButtonCheck(2), regardless of the source view; no state
 * besides the activity.
 */
package com.iflytek.aimovie.widgets.activity;

import android.view.View;

final class RadioOption2ClickListenerD implements View.OnClickListener{

	final DepositmeMbershipActivity activity;
	
	RadioOption2ClickListenerD(DepositmeMbershipActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.RadioButtonCheck(2);
	}

}
