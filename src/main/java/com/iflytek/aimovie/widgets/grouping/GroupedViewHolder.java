/*
 * Caches one grouped child row's views so GroupedAdapter skips repeated findViewById lookups.
 */
package com.iflytek.aimovie.widgets.grouping;

import android.view.View;
import android.widget.TextView;

final class GroupedViewHolder {
	TextView titleView;
	TextView subtitleView;
	TextView remarkView;
	TextView priceView;
	TextView discountView;
	TextView countView;
	View buttonView;
	View rootView;
}
