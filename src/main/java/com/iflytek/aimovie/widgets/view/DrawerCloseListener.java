/*
 * When the panel's drawer closes, puts back the handle's result text, set by bindDetails, and its
 * result background.
 */
package com.iflytek.aimovie.widgets.view;

import android.widget.SlidingDrawer;

import com.iflytek.aimovie.R;

final class DrawerCloseListener implements SlidingDrawer.OnDrawerCloseListener {
	final OrderSuccessPanel panel;
	DrawerCloseListener(OrderSuccessPanel panel) {
		this.panel = panel;
	}
	@Override
	public final void onDrawerClosed() {
		panel.views.toggleButton.setText(panel.resultTextId);
		panel.views.toggleButton.setBackgroundResource(R.drawable.side_result);
	}
}
