/*
 * Opens InviteCategoryActivity for the clicked package. The view's tag must be a PayInfo, which is
 * put into the intent extras under the key "data", so the cast throws for any other tag type.
 */
package com.iflytek.aimovie.widgets.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.iflytek.aimovie.service.domain.info.PayInfo;

final class InviteCategoryPackageItemClickListener implements View.OnClickListener {
	final InviteCategoryPackageActivity activity;

	InviteCategoryPackageItemClickListener(InviteCategoryPackageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		PayInfo category = (PayInfo) v.getTag();
		Intent intent = new Intent(activity, InviteCategoryActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("data", category);
		intent.putExtras(bundle);
		activity.startActivity(intent);
	}
}
