/*
 * Record of a container, a tag and an attached flag; the private constructor blocks outside
 * instantiation.
 */
package com.iflytek.aimovie.widgets;

import android.view.ViewGroup;

final class ViewState {
	public ViewGroup container;
	public Object tag;
	public boolean attached;

	private ViewState() {
	}
}
