/*
 * Click listener whose only action is activity.RadioButtonCheck(8), the same call the coupon field
 * makes on gaining focus.
 */
package com.iflytek.aimovie.widgets.activity;

import android.view.View;

final class RadioOption8ClickListenerA implements View.OnClickListener{

	final DepositmeMbershipActivity activity;
	
	RadioOption8ClickListenerA(DepositmeMbershipActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.RadioButtonCheck(8);
	}

}
