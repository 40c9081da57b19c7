/*
 * On tap, shares the panel's contact text with the app name as title; an empty contact does
 * nothing.
 */
package com.iflytek.aimovie.widgets.view;

import android.view.View;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.core.ActivityNavigator;

final class ContactClickListener implements View.OnClickListener {
	final OrderSuccessPanel panel;
	ContactClickListener(OrderSuccessPanel panel) {
		this.panel = panel;
	}
	@Override
	public final void onClick(View v) {
		if(!panel.contact.equals("")) {
			ActivityNavigator.shareText(panel.context, panel.context.getString(R.string.app_name), panel.contact);
		}
	}
}
