/*
 * Information item that opens the activity detail screen, passing the stored id under the
 * ACTIVITY_IID extra.
 */
package com.iflytek.aimovie.core.model;

import android.content.Context;
import android.content.Intent;

/** An information item that opens an activity's detail (loaded there by its id, 1121). */
public final class ActivityLink extends InformationModel {
	public final String activityIid;

	public ActivityLink(String activityIid) {
		this.activityIid = activityIid;
	}

	@Override
	public void open(Context context) {
		Intent intent = new Intent();
		// The target is named by a string, so renaming that class breaks this only at run time.
		intent.setClassName(context, "com.iflytek.aimovie.widgets.activity.ActDetailActivity");
		intent.putExtra("ACTIVITY_IID", activityIid);
		// Needed because the given context may not be an Activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
