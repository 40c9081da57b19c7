/*
 * Click handler that opens the member channel named by the tag of the view given at construction,
 * not the clicked view. That tag must be set.
 */
package com.iflytek.aimovie.widgets.activity;

import android.view.View;
import com.iflytek.aimovie.core.ActivityNavigator;

final class ExternalLinkClickListener implements View.OnClickListener{
	
	final DepositmeMbershipActivity activity;
	private final View linkView;
	
	ExternalLinkClickListener(DepositmeMbershipActivity activity, View v){
		this.activity = activity;
		linkView  = v;
	}

	@Override
	public void onClick(View v) {
		ActivityNavigator.openMemberChannel(activity, this.linkView.getTag().toString());
	}

}
