/*
 * Holds a GridView reference for the package screen, which stays null until something assigns it.
 */
package com.iflytek.aimovie.widgets.activity;

import android.widget.GridView;

final class InviteCategoryPackageViews {
	final InviteCategoryPackageActivity activity;
	GridView gridView = null;

	InviteCategoryPackageViews(InviteCategoryPackageActivity activity) {
		this.activity = activity;
	}
}
