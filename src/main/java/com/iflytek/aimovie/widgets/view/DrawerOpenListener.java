/*
 * When the panel's drawer opens, clears the handle text and shows the waiting background;
 * DrawerCloseListener reverses this.
 */
package com.iflytek.aimovie.widgets.view;

import android.widget.SlidingDrawer;

import com.iflytek.aimovie.R;

final class DrawerOpenListener implements SlidingDrawer.OnDrawerOpenListener {
	final OrderSuccessPanel panel;
	DrawerOpenListener(OrderSuccessPanel panel) {
		this.panel = panel;
	}
	@Override
	public final void onDrawerOpened() {
		panel.views.toggleButton.setText("");
		panel.views.toggleButton.setBackgroundResource(R.drawable.side_waiting);
	}
}
