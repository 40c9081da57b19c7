/*
 * Caches a DetailAdapter row's views so they are looked up only when the row is inflated.
 */
package com.iflytek.aimovie.widgets.pricing;

import android.view.View;
import android.widget.TextView;

final class DetailViewHolder {
	TextView titleView;
	TextView subtitleView;
	TextView remarkView;
	TextView priceView;
	TextView discountView;
	TextView countView;
	View buttonView;
	View rootView;
}
