/*
 * Click listener whose only action is activity.RadioButtonCheck(2), whatever view was clicked; it
 * holds nothing but the activity.
 */
package com.iflytek.aimovie.widgets.activity;

import android.view.View;

final class RadioOption2ClickListenerA implements View.OnClickListener{

	final DepositmeMbershipActivity activity;
	
	RadioOption2ClickListenerA(DepositmeMbershipActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.RadioButtonCheck(2);
	}

}
