/*
 * Click handler that opens the member channel named by the tag of tvAutolinkMemberRightVip,
 * whichever view was clicked. That tag must be set.
 */
package com.iflytek.aimovie.widgets.activity;

import android.view.View;
import com.iflytek.aimovie.core.ActivityNavigator;

final class VipRightsLinkClickListener implements View.OnClickListener{

	final DepositmeMbershipActivity activity;
	
	VipRightsLinkClickListener(DepositmeMbershipActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		ActivityNavigator.openMemberChannel(activity, activity.tvAutolinkMemberRightVip.getTag().toString());
	}

}
